/*
 * Shows the events call's answer as a plain text list. onCreateView inflates the layout, marks the
 * activity as away from Home and sets the title, then starts getEventsData, which builds a
 * Retrofit client with Gson parsing and enqueues the events request. The callback fills lvEvents
 * only for status 200 with a list and an attached activity; any other answer, or a failure, is
 * logged and leaves the list without an adapter.
 */
package com.ats.mybrainschool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ats.mybrainschool.Bean.EventsBean;
import com.ats.mybrainschool.Bean.Eventlist;
import com.ats.mybrainschool.R;
import com.ats.mybrainschool.Utility.InterfaceApi;
import com.ats.mybrainschool.activity.HomeActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Events screen, opened by tapping an event on Home: lists every event of the events call.
 */
public class EventsFragment extends Fragment {

    private ListView lvEvents;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_events, container, false);
        // Cleared so that HomeActivity's Back shows Home again instead of leaving the app.
        HomeActivity.isAtHome = false;
        HomeActivity.tvTitle.setText("Events");

        lvEvents = view.findViewById(R.id.lvEvents);
        // lvEvents must be assigned before this call, because the callback writes to it.
        getEventsData();

        return view;
    }

    public void getEventsData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(InterfaceApi.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        retrofit.create(InterfaceApi.class).getEvents().enqueue(new Callback<EventsBean>() {
            @Override
            public void onResponse(Call<EventsBean> call, Response<EventsBean> response) {
                EventsBean data = response.body();
                // Integer.valueOf(200).equals avoids unboxing a null status; getActivity() is null
                // once the fragment is detached, and the adapter needs that context.
                if (data != null && Integer.valueOf(200).equals(data.getStatus()) && data.getEventlist() != null && getActivity() != null) {
                    ArrayList<String> nameArrayEvents = new ArrayList<String>();
                    // For the Science Fair event the row reads its file name, three spaces, "Date
                    // : " and then its start date.
                    for (Eventlist event : data.getEventlist()) {
                        // the caption that the home events pager writes
                        nameArrayEvents.add(event.getFilename() + "   Date : " + event.getStartdate());
                    }
                    lvEvents.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, nameArrayEvents));
                } else {
                    Log.e("EventsFragment", " onResponse : NO Data");
                }
            }

            @Override
            public void onFailure(Call<EventsBean> call, Throwable t) {
                Log.e("EventsFragment->", " onFailure : ERROR : " + t.getMessage());
            }
        });
    }
}
