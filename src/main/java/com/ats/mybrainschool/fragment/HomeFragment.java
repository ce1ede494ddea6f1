/*
 * Builds the home screen from three pagers: an auto-scrolling banner, a fun-facts pager and an
 * events pager. Each pager's images and captions come from a remote API when the device is online,
 * or from fixed placeholder entries when it is not. The fragment's lists are handed to the
 * adapters by reference, and each adapter is rebuilt after the lists are filled. The banner has
 * its own row of dot images, updated through the page-change listener. A Handler posts a
 * self-repeating runnable that is started in onResume or in the network callback and removed in
 * onPause. The other two pagers use CircleIndicator, and tapping an event image replaces the
 * screen with EventsFragment.
 */
package com.ats.mybrainschool.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.mybrainschool.Bean.HomeImagesBean;
import com.ats.mybrainschool.R;
import com.ats.mybrainschool.Utility.CheckNetwork;
import com.ats.mybrainschool.Utility.InterfaceApi;
import com.ats.mybrainschool.activity.HomeActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own listener for two things: the radio group, which jumps the banner to a page, and
 * the banner pager, which redraws the dot row.
 */
public class HomeFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private TextView tvLabelEvents, tvLabelCourse, tvLabelCoursesMore, tvLabelEventsMore, tvLabelFunFacts, tvLabelFunFactsMore;
    private RelativeLayout rlEvents;

    private RadioButton rbPage1, rbPage2, rbPage3;
    public static ViewPager mViewPager;
    public static ViewPager mViewPagerFunFacts;
    public static ViewPager mViewPagerCourses;
    public static ViewPager mViewPagerEvents;
    private LinearLayout pageCount;
    private CircleIndicator indicator, indicatorEvents;

    private static int currentPage = 0;
    private static int currentPageFunFacts = 0;
    private static int currentPageCourses = 0;
    private static int currentPageEvents = 0;
    public static int no = 1;

    private ImageView ivFunFacts, ivCourses, ivEvents;
    static int i = 0;

    private final static Integer[] IMAGES = {R.drawable.test, R.drawable.school, R.drawable.test};

    /**
     * Banner image URLs, read by MyPagerAdapter at the same index as its page; the two name lists
     * below are likewise paired by index with the fun-facts and events image lists.
     */
    private ArrayList<String> ImagesArray = new ArrayList<String>();
    private ArrayList<String> ImagesArrayFunFacts = new ArrayList<String>();
    private ArrayList<String> ImagesArrayCourses = new ArrayList<String>();
    private ArrayList<String> ImagesArrayEvents = new ArrayList<String>();
    private ArrayList<String> nameArrayEvents = new ArrayList<String>();
    private ArrayList<String> nameArrayFunFacts = new ArrayList<String>();

    MyPagerAdapterFunFacts adapterFunFacts;
    MyPagerAdapterEvents adapterEvents;
    MyPagerAdapter adapter;

    /**
     * The 4000 starting value is replaced by 5000 in onResume, which always runs before the
     * runnable is first posted, so the banner turns every five seconds.
     */
    private int delay = 4000; //milliseconds
    /**
     * Index of the banner page the runnable last moved to; onResume resets it to 0.
     */
    private int page = 0;

    private Handler handler;

    /**
     * Length of dots, taken from the banner adapter's count when the dots are built;
     * onPageSelected loops up to it.
     */
    int dotsCount;
    private ImageView[] dots;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Sets the activity's static flag and title views directly, so HomeActivity must already
        // have its title view created before this fragment inflates.
        HomeActivity.isAtHome = true;

        Typeface typefaceTitle = Typeface.createFromAsset(getActivity().getAssets(), "fonts/title.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/menu.TTF");

        HomeActivity.tvTitle.setText("Home");
        HomeActivity.tvTitle.setTypeface(typefaceTitle);
        HomeActivity.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));

        pageCount = view.findViewById(R.id.viewPagerCountDots);
        tvLabelFunFacts = view.findViewById(R.id.tvLabelFunFacts);
        tvLabelEvents = view.findViewById(R.id.tvLabelEvents);

        tvLabelFunFacts.setTypeface(typefaceTitle);
        tvLabelFunFacts.setTextColor(Color.parseColor("#114d3a"));

        tvLabelEvents.setTypeface(typefaceTitle);
        tvLabelEvents.setTextColor(Color.parseColor("#114d3a"));

        mViewPager = view.findViewById(R.id.viewpager);
        mViewPagerFunFacts = view.findViewById(R.id.viewpagerFunFacts);   // fun facts
        mViewPagerEvents = view.findViewById(R.id.viewpagerEvents);   // events / activities

        indicator = view.findViewById(R.id.indicator);
        indicatorEvents = view.findViewById(R.id.indicatorEvents);

        ((RadioGroup) view.findViewById(R.id.rgPages)).setOnCheckedChangeListener(this);

        mViewPager.addOnPageChangeListener(this);

        // Chooses between fetching from the API and filling placeholder data; only the offline
        // branch creates adapters before this method returns.
        if(CheckNetwork.isInternetAvailable(getContext())){
            getBannerImagesData();
        }else{
            // Offline, each page is given the string "image" instead of a URL, so what appears is
            // Picasso's app_logo placeholder or error drawable: three banner pages, two fun facts
            // and one event, each fact and event with its own caption.
            ImagesArray.add(0, "image" );
            ImagesArray.add(1, "image" );
            ImagesArray.add(2, "image" );

            ImagesArrayFunFacts.add(0, "image" );
            ImagesArrayFunFacts.add(1, "image" );

            ImagesArrayEvents.add(0, "image" );
            nameArrayEvents.add(0, "Activities and Events" );
            nameArrayFunFacts.add(0, "Fun Facts" );
            nameArrayFunFacts.add(1, "Fun Facts" );

            adapter = new MyPagerAdapter(getActivity().getApplicationContext(),ImagesArray);
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapterFunFacts = new MyPagerAdapterFunFacts(getActivity().getApplicationContext(),ImagesArrayFunFacts, nameArrayFunFacts);
            mViewPagerFunFacts.setAdapter(adapterFunFacts);
            adapterFunFacts.notifyDataSetChanged();

            adapterEvents = new MyPagerAdapterEvents(getActivity().getApplicationContext(),ImagesArrayEvents, nameArrayEvents);
            mViewPagerEvents.setAdapter(adapterEvents);
            adapterEvents.notifyDataSetChanged();
        }

        // On the online path adapter is still null here, so dotsCount is 0 and no dots are added.
        // The dots are built in onResponse once the banner adapter exists.
        setUiPageViewController();

        // CircleIndicator draws its dots only for a pager that already has an adapter.
        indicator.setViewPager(mViewPagerFunFacts);
        indicatorEvents.setViewPager(mViewPagerEvents);

        return view;
    }

    /**
     * Builds one 25 by 25 pixel inactive dot, with 4 pixel side margins, for each banner page and
     * appends it to pageCount. The count is read from the banner adapter at call time, so calling
     * this before the adapter exists gives an empty array.
     */
    private void setUiPageViewController() {

        if(adapter != null){
            Log.e("setUiPageViewController", " : "+adapter.getCount());
            dotsCount = adapter.getCount();
        } else {
            Log.e("setUiPageViewController", " : Adapter null");
            dotsCount = 0;
        }
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getContext());
            // Every dot starts inactive; onPageSelected switches one of them to the active
            // drawable when a page is selected.
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_inactive));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            params.width = 25;
            params.height = 25;

            pageCount.addView(dots[i], params);
        }
    }

    /**
     * Builds a Retrofit client with a Gson converter and queues the home images request
     * asynchronously. Results reach the fragment only through the callback, which fills the lists
     * and builds the pagers.
     */
    public void getBannerImagesData(){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://school-api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        InterfaceApi api = retrofit.create(InterfaceApi.class);

        Call<HomeImagesBean> homeImagesBeanCall = api.getHomeImages();

        // Retrofit delivers these callbacks on Android's main thread, so the views and adapters
        // can be touched directly inside them.
        homeImagesBeanCall.enqueue(new Callback<HomeImagesBean>() {
            @Override
            public void onResponse(Call<HomeImagesBean> call, Response<HomeImagesBean> response) {
                try{
                    // Data is used only when there is a body and its status field is 200; a
                    // non-200 status is just logged, and any exception in the block is printed and
                    // swallowed.
                    if(response.body() != null){
                        HomeImagesBean data = response.body();
                        if (data.getStatus() == 200){

                            if (data.getBannerimglist()!= null){
                                for (int i=0;i<data.getBannerimglist().size();i++) {
                                    // The lists are empty on the online path before this point, so
                                    // add(i, ...) appends in server order.
                                    ImagesArray.add(i, data.getBannerimglist().get(i).getUrl());
                                }
                            }

                            if(data.getFunfactlist() != null) {
                                for (int i=0;i<data.getFunfactlist().size();i++) {
                                    ImagesArrayFunFacts.add(i, data.getFunfactlist().get(i).getUrl());
                                    nameArrayFunFacts.add(i, data.getFunfactlist().get(i).getTitle());
                                }
                            }

                            if(data.getEventlist() != null) {
                                for (int i=0;i<data.getEventlist().size();i++) {
                                    ImagesArrayEvents.add(i, data.getEventlist().get(i).getImageurl());
                                    // Each event caption joins the file name, three spaces, "Date
                                    // : " and the start date exactly as the server sent it.
                                    nameArrayEvents.add(i, data.getEventlist().get(i).getFilename() +"   Date : " + data.getEventlist().get(i).getStartdate());
                                }
                            }

                            // The banner adapter must exist before setUiPageViewController so that
                            // the dot row is sized from the loaded URL count.
                            adapter = new MyPagerAdapter(getActivity().getApplicationContext(),ImagesArray);
                            mViewPager.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            Log.e("HomeFragment", " ADAPTER COUNT : "+adapter.getCount());
                            setUiPageViewController();

                            adapterFunFacts = new MyPagerAdapterFunFacts(getActivity().getApplicationContext(),ImagesArrayFunFacts, nameArrayFunFacts);
                            mViewPagerFunFacts.setAdapter(adapterFunFacts);
                            adapterFunFacts.notifyDataSetChanged();
                            // The indicators are attached again because the pagers were given new
                            // adapters.
                            indicator.setViewPager(mViewPagerFunFacts);

                            adapterEvents = new MyPagerAdapterEvents(getActivity().getApplicationContext(),ImagesArrayEvents, nameArrayEvents);
                            mViewPagerEvents.setAdapter(adapterEvents);
                            adapterEvents.notifyDataSetChanged();
                            indicatorEvents.setViewPager(mViewPagerEvents);

                            // The banner starts scrolling now that its adapter exists, unless the
                            // fragment is paused; onResume starts it then.
                            if (isResumed()) {
                                handler.postDelayed(runnable, delay);
                            }
                        }
                        else{
                            Log.e("HomeFragment", " onResponse : NO Data");
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HomeImagesBean> call, Throwable t) {
                Log.e("HomeFragment->", " onFailure : ERROR : "+t.getMessage());
            }
        });
    }

    /**
     * Banner adapter: one page per URL, each showing only an image. It keeps the list it is given
     * rather than a copy, so getCount reflects the fragment's list.
     */
    static class MyPagerAdapter extends PagerAdapter {

        private Context context;
        LayoutInflater inflater;
        private ArrayList<String> IMAGES;

        public MyPagerAdapter(Context context, ArrayList<String> IMAGES) {
            this.context = context;
            this.IMAGES = IMAGES;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            // Page count follows the image list alone.
            return IMAGES.size();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {

            // Inflated with attachToRoot false and then added by hand, so the pager receives the
            // exact view that is returned as the page key.
            View view = inflater.inflate(R.layout.view_pager, collection, false);
            assert view != null;

            ImageView iv1 = view.findViewById(R.id.imageView1);
            // Shows app_logo while loading and again if the URL fails.
            Picasso.with(context).load(IMAGES.get(position)).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(iv1);

            collection.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the page view itself, so removing it from the
            // container releases the page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are views, so identity comparison is enough.
            return view == object;
        }
    }

    // auto-scrolls the banner pager, wrapping back to the first page
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pages run from 0 to the last index before wrapping. With 3 banner pages, page
            // goes 1, 2, 0.
            if (page >= adapter.getCount() - 1) {
                page = 0;
            } else {
                page++;
            }
            // The second argument makes the move animated, which triggers onPageSelected and so
            // updates the dots.
            mViewPager.setCurrentItem(page, true);
            handler.postDelayed(this, delay);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts the cycle from the first page with a new Handler; the network
        // callback reuses this handler, which exists whenever isResumed() is true.
        delay = 5000;
        page = 0;
        handler = new Handler();

        // The banner runnable is scheduled here if a banner adapter exists at resume time. On the
        // online path the adapter is created in the network callback, which schedules it there.
        if(adapter != null){

            Log.e("ADAPTER : ", " NOT NULL : "+adapter.getCount());
            handler.postDelayed(runnable, delay);
        }
        else{
            Log.e("ADAPTER : ", " is NULL");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner cycle; onResume starts a new one.
        handler.removeCallbacks(runnable);
    }

    /**
     * Moves the banner to the page whose number is the checked button's position inside the radio
     * group. For example, the second child gives index 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

        RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
        int index = radioGroup.indexOfChild(checkedRadioButton);
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Clears every dot to inactive and then marks the selected page's dot active. The catch also
     * covers a position that has no matching dot.
     */
    @Override
    public void onPageSelected(int position) {

        try{
            for (int i = 0; i < dotsCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_inactive));
            }

            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.ic_active));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fun-facts adapter: an image with a caption drawn from nameList at the same position. As an
     * inner class, it loads its font through the fragment's getActivity().
     */
    class MyPagerAdapterFunFacts extends PagerAdapter {

        private Context context;
        LayoutInflater inflater;
        private ArrayList<String> IMAGES;
        private ArrayList<String> nameList;

        public MyPagerAdapterFunFacts(Context context, ArrayList<String> IMAGES, ArrayList<String> nameList) {
            this.context = context;
            this.IMAGES = IMAGES;
            this.nameList = nameList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            // Count comes from the image list, so nameList must hold at least as many entries or
            // get(position) throws.
            return IMAGES.size();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {

            View view = inflater.inflate(R.layout.view_pager_funfacts, collection, false);
            assert view != null;

            // The font is loaded from assets each time a page is created.
            Typeface typefaceLabel = Typeface.createFromAsset(getActivity().getAssets(), "fonts/menu.TTF");
            TextView tvName = view.findViewById(R.id.tvPagerFunFacts);
            ImageView iv1 = view.findViewById(R.id.imageViewFunFacts);
            tvName.setTypeface(typefaceLabel);

            Picasso.with(context).load(IMAGES.get(position)).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(iv1);

            tvName.setText(nameList.get(position));

            collection.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Events adapter: an image with a caption of name and start date, and a tap on the image opens
     * the events screen through the fragment's callFragment.
     */
    class MyPagerAdapterEvents extends PagerAdapter {

        private Context context;
        LayoutInflater inflater;
        private ArrayList<String> IMAGES;
        private ArrayList<String> nameList;

        public MyPagerAdapterEvents(Context context, ArrayList<String> IMAGES, ArrayList<String> name) {
            this.context = context;
            this.IMAGES = IMAGES;
            this.nameList = name;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            // Sized by the image list; the caption list is filled in the same loops, so both have
            // the same length.
            return IMAGES.size();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {

            View view = inflater.inflate(R.layout.view_pager_events, collection, false);
            assert view != null;

            Typeface typefaceLabel = Typeface.createFromAsset(getActivity().getAssets(), "fonts/menu.TTF");
            TextView tvTopic = view.findViewById(R.id.tvPagerEvents);
            ImageView iv1 = view.findViewById(R.id.imageViewEvents);

            Picasso.with(context).load(IMAGES.get(position)).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(iv1);

            tvTopic.setText(nameList.get(position));
            tvTopic.setTypeface(typefaceLabel);

            // Only the image responds to taps, not the caption.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callFragment();
                }
            });

            collection.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Swaps a new EventsFragment into content_frame. The transaction does not add to the back
     * stack, and committing it pauses this fragment, which stops the banner cycle.
     */
    public void callFragment(){
        EventsFragment fragment = new EventsFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.commit();
    }
}
