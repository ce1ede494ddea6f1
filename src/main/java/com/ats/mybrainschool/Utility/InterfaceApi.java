/*
 * Declares a Retrofit service: each method maps one POST request to a response bean, and passing
 * the interface to Retrofit.create yields Call objects that the caller executes or enqueues. Most
 * paths target ot.do with response=json and a mode value that picks the operation; arguments
 * marked @Query are appended after that fixed query string, while @Field values go into a form
 * body, which Retrofit allows only on @FormUrlEncoded methods. A null @Query argument is left out
 * of the request.
 */
package com.ats.mybrainschool.Utility;

import com.ats.mybrainschool.Bean.AnalyticsBean;
import com.ats.mybrainschool.Bean.AttendanceDataBean;
import com.ats.mybrainschool.Bean.ChangePasswordBean;
import com.ats.mybrainschool.Bean.ContactUsBean;
import com.ats.mybrainschool.Bean.CourseScheduleBean;
import com.ats.mybrainschool.Bean.DynamicData;
import com.ats.mybrainschool.Bean.EnquiryBean;
import com.ats.mybrainschool.Bean.EnquiryFeedbackData;
import com.ats.mybrainschool.Bean.EventsBean;
import com.ats.mybrainschool.Bean.FeedBackBean;
import com.ats.mybrainschool.Bean.ForgotPasswordBean;
import com.ats.mybrainschool.Bean.HomeImagesBean;
import com.ats.mybrainschool.Bean.LoginBean;
import com.ats.mybrainschool.Bean.PaymentBean;
import com.ats.mybrainschool.Bean.TopicContentBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InterfaceApi {

    /**
     * The relative paths below have no leading slash, so when this serves as the Retrofit base
     * they resolve beneath it rather than at the host root.
     */
    public static final String URL = "http://api.example/";

    /**
     * Name of the SharedPreferences file from which UserDialog reads the saved user list and into
     * which it writes the chosen key.
     */
    public static final String MY_PREF = "MyBrainSchool";


    //****************** Login Module ********************************

    //for user login
    @FormUrlEncoded
    @POST("ot.do?response=json&mode=apilogin")
    Call<LoginBean> doLogin(@Query("emailaddress") String emailaddress, @Field("password") String password);

    //for user re. password
    @POST("ot.do?response=json&mode=apiforgotpass")
    Call<ForgotPasswordBean> forgotPassword(@Query("email") String email, @Query("adminuserid") int adminuserid);

    //for change re. password
    @FormUrlEncoded
    @POST("ot.do?response=json&mode=apichangepassword")
    Call<ChangePasswordBean> changePassword(@Query("key") String key, @Field("oldPassword") String oldPassword, @Field("password") String password);



    // ************************for home screen images**********************************

    @POST("ot.do?response=json&mode=apihome&adminuserid=803")
    Call<HomeImagesBean> getHomeImages();


    // ************************for Events**********************************
    @POST("events")
    Call<EventsBean> getEvents();



    //*************************for GetAnalytics Data*******************************

    @POST("ot.do?response=json&mode=apigrades")
    Call<AnalyticsBean> getAnalyticsData(@Query("key") String key);

    /**
     * Same endpoint as getAnalyticsData with a week added; for key abc and weeknum 3, Retrofit
     * appends both after the fixed query, giving mode=apigrades&key=abc&weeknum=3.
     */
    @POST("ot.do?response=json&mode=apigrades")
    Call<AnalyticsBean> getAnalyticsDataByWeek(@Query("key") String key, @Query("weeknum") int weeknum);

    /**
     * Takes only the key; unlike the grades call, there is no week variant for attendance.
     */
    @POST("ot.do?response=json&mode=apiattendance")
    Call<AttendanceDataBean> getAttendanceData(@Query("key") String key);



        //To perform task for Get Topic Details
    @POST("ot.do?response=json&mode=apicontent")
    Call<TopicContentBean> getTopicDetails(@Query("key") String key);

    //Fetch Contact Us Details***********************

    @POST("contactUs")
    Call<ContactUsBean> getContactDetails();


        //***************************** Payments API Start********************************

        //To perform the task for fetch Payment Data
    @POST("ot.do?response=json&mode=apibillingdata")
    Call<PaymentBean> getPaymentData(@Query("key") String key);

        //@@@@@@@@@@@@@@@@@@@@@@@@@ Payment API end@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@


        //************************* Course Schedule ******************************************

    @POST("ot.do?response=json&mode=apischedule")
    Call<CourseScheduleBean> getCourseSchedule(@Query("key") String key);

    /**
     * Parameter names differ from the names sent: mobileNo goes out as phone, emailId as email and
     * desc as enquiry.
     */
    @POST("Enquiry")
    Call<EnquiryBean> submitEnquiry(@Query("phone") String mobileNo, @Query("email")String emailId, @Query("enquiry") String desc);

    /**
     * userId is sent as its decimal text, and feedBackType and desc go out under feedback_type and
     * feedback.
     */
    @POST("feedback")
    Call<FeedBackBean> addNewFeedback(@Query("user_id") int userId, @Query("feedback_type") String feedBackType, @Query("feedback") String desc);




    // *****************************Feedback/Enquiry********************************

    @POST("ot.do?response=json&adminuserid=803&mode=apifeedbacksurveylist")
    Call<DynamicData> getFeedbackEnquiryData();

    /**
     * All fixed values, including the user and question ids, sit in the path; each argument fills
     * the q_ key whose number matches a questionid already listed, in argument order from 16281 to
     * 16284.
     */
    @POST("ot.do?response=json&questionid=16281&questionid=16282&questionid=16283&questionid=16284&mode=apiupdateresponse2&adminuserid=803&userid=803&key=API_KEY_PLACEHOLDER&testid=192")
    Call<EnquiryFeedbackData> addEnquiry(@Query("q_16281") String enquiryEdit, @Query("q_16282") String enquiryType, @Query("q_16283") String enquiryDesc, @Query("q_16284") String cmbBoxEnquiry);

    /**
     * Unlike addEnquiry, the user id and key come from the caller; the two answers fill q_16279
     * and q_16280 in argument order.
     */
    @POST("ot.do?response=json&questionid=16279&questionid=16280&mode=apiupdateresponse2&adminuserid=803&testid=191")
    Call<EnquiryFeedbackData> addFeedback(@Query("userid") int userId, @Query("key") String key, @Query("q_16279") String feedbackEdit, @Query("q_16280") String feedbackType);

}
