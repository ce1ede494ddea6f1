/*
 * Shows a dialog listing the accounts saved as JSON under userList in the MY_PREF preferences and
 * lets the user pick one. onCreate builds the view and calls getUsersData, which decodes the saved
 * list into parallel lists kept by index and then calls setDataAdapter to bind them to the
 * ListView. Picking a row stores that account's key as tempApiKey, closes the dialog, and commits
 * the transaction passed to the constructor, swapping the given fragment into content_frame.
 */
package com.ats.mybrainschool.Utility;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.mybrainschool.Bean.Userlist;
import com.ats.mybrainschool.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserDialog extends Dialog {


    /**
     * Parallel lists filled in one loop, so a single index gives the number, id, name, email and
     * key of the same account; the row click relies on this to map a position to its key.
     */
    ArrayList<Integer> uNo = new ArrayList<>();
    ArrayList<Integer> uId = new ArrayList<>();
    ArrayList<String> uName = new ArrayList<>();
    ArrayList<String> uEmail = new ArrayList<>();
    ArrayList<String> uKey = new ArrayList<>();
    Context context;
    private TextView tvbtnCancel, tvTitle;
    Fragment fragment;
    FragmentTransaction ft;

    private ListView lvUser;

    /**
     * The fragment and transaction are used only when a row is picked; a FragmentTransaction can
     * be committed once, so each instance serves one selection.
     */
    public UserDialog(@NonNull Context context, Fragment fragment, FragmentTransaction ft) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.ft = ft;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_dialog_layout);
        // Back presses and outside taps do not close the dialog; only Cancel or picking a row
        // dismisses it.
        setCancelable(false);

        Typeface typefaceTitle = Typeface.createFromAsset(context.getAssets(), "fonts/title.ttf");
        Typeface typefaceLabel = Typeface.createFromAsset(context.getAssets(), "fonts/menu.TTF");

        tvTitle = findViewById(R.id.tvUserDialogTitle);
        tvTitle.setTypeface(typefaceTitle);

        lvUser = findViewById(R.id.lvUsers);
        getUsersData();

        tvbtnCancel = findViewById(R.id.tvbtnCancel);
        tvbtnCancel.setTypeface(typefaceLabel);
        tvbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Store the chosen user's API key, then show the target fragment
        lvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences pref = context.getSharedPreferences(InterfaceApi.MY_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("tempApiKey", uKey.get(position));
                editor.apply();
                dismiss();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();

            }
        });

    }

    public void getUsersData() {

        SharedPreferences pref = getContext().getSharedPreferences(InterfaceApi.MY_PREF, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonText = pref.getString("userList", null);
        Type type = new TypeToken<ArrayList<Userlist>>() {
        }.getType();
        // If userList was never saved, getString returns null, Gson returns null for it, and the
        // lists stay empty with no adapter set.
        ArrayList<Userlist> list = gson.fromJson(jsonText, type);

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Numbers are 1-based for display: the third account, at i = 2, is shown as 3.
                // add(i, ...) appends here because the lists start empty.
                uNo.add(i, i + 1);
                uId.add(i, list.get(i).getUserdata().getUserid());
                uName.add(i, list.get(i).getUserdata().getFirstname() + " " + list.get(i).getUserdata().getLastname());
                uEmail.add(i, list.get(i).getUserdata().getEmailaddress());
                uKey.add(i, list.get(i).getApikey());
            }

            setDataAdapter();
        }

    }

    public void setDataAdapter() {


        // Backed by uEmail, so the row count equals the number of saved accounts; getView is
        // overridden, so the stock list item layout is never used for display.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_list_item_1, uEmail) {

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                // Each row is inflated anew from the custom layout and filled from uNo, uName and
                // uEmail at the same position.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_userlist_dialog_layout, null);
                Typeface typefaceTitle = Typeface.createFromAsset(context.getAssets(), "fonts/title.ttf");
                Typeface typefaceLabel = Typeface.createFromAsset(context.getAssets(), "fonts/menu.TTF");
                TextView tvNo = v.findViewById(R.id.tvDialogId);
                TextView tvName = v.findViewById(R.id.tvDialogUserName);
                TextView tvEmail = v.findViewById(R.id.tvDialogUserEmail);

                tvNo.setTypeface(typefaceLabel);
                tvName.setTypeface(typefaceLabel);
                tvEmail.setTypeface(typefaceLabel);

                tvNo.setText(String.valueOf(uNo.get(position)));
                tvName.setText(uName.get(position));
                tvEmail.setText(uEmail.get(position));


                return v;

            }


        };

        lvUser.setAdapter(adapter);


    }

}
