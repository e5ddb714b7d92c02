/*
 * Declares the app's HTTP calls as Retrofit methods. ApiClient builds proxies of this one
 * interface for three base URLs, so the host a method reaches depends on the proxy it is called
 * on. Most backend calls are form-encoded POSTs to EndPoints paths that carry provider_id and
 * access_token. Two are multipart uploads, one posts a prebuilt body, and three take their URL at
 * call time. Each method returns an unstarted Call that the caller runs with execute or enqueue,
 * and Gson parses the reply into the declared type.
 */
package com.valroto.massage.provider.retrofit;

import com.valroto.massage.provider.models.BaseModel;
import com.valroto.massage.provider.models.ForgotPassword;
import com.valroto.massage.provider.models.add_package_response.AddPackageResponse;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.models.category_list.CategoryListResponse;
import com.valroto.massage.provider.models.changePackageStatus.ChangePackageStatusResponse;
import com.valroto.massage.provider.models.change_password.ChangePasswordResponse;
import com.valroto.massage.provider.models.change_service_current_status.ServiceCurrentStatus;
import com.valroto.massage.provider.models.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.valroto.massage.provider.models.current_status.CurrentStatusResponse;
import com.valroto.massage.provider.models.document_list.DocumentListResponse;
import com.valroto.massage.provider.models.document_upload_single.DocumentResponse;
import com.valroto.massage.provider.models.get_Service_List.GetServiceList;
import com.valroto.massage.provider.models.home_response.HomeResponse;
import com.valroto.massage.provider.models.map_model.MapDataModel;
import com.valroto.massage.provider.models.order_details.OrderDetailsResponse;
import com.valroto.massage.provider.models.order_history.OrderHistoryResponse;
import com.valroto.massage.provider.models.package_list.PackageListResponse;
import com.valroto.massage.provider.models.place_id_model.PlaceName;
import com.valroto.massage.provider.models.place_model.PlacesModel;
import com.valroto.massage.provider.models.provider_services.ProviderServiceList;
import com.valroto.massage.provider.models.resendOtp.ResendOtpPojo;
import com.valroto.massage.provider.models.socialRequiredInfo.RequiredInfoPojo;
import com.valroto.massage.provider.models.verifyOtp.VerifyOtpPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_HOME)
    Call<HomeResponse> homeResponse(@Field("provider_id") int provider_id, @Field("access_token") String access_token);

    /**
     * If reason is null, Retrofit leaves it out of the form and sends only the other four fields.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_UPDATE_ORDER_STATUS)
    Call<HomeResponse> updateOrderStatus(@Field("provider_id") int provider_id,
                                         @Field("access_token") String access_token,
                                         @Field("order_id") int order_id,
                                         @Field("update_status") int update_status,
                                         @Field("reason") String reason);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_CHANGE_CURRENT_STATUS)
    Call<CurrentStatusResponse> currentStatusResponse(@Field("provider_id") int provider_id,
                                                      @Field("access_token") String access_token,
                                                      @Field("update_status") int update_status);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_ORDER_DETAILS)
    Call<OrderDetailsResponse> orderDetailsResponse(@Field("provider_id") int provider_id,
                                                    @Field("access_token") String access_token,
                                                    @Field("order_id") int order_id);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_ORDER_HISTORY)
    Call<OrderHistoryResponse> orderHistoryResponse(@Field("provider_id") int provider_id, @Field("access_token") String access_token);

    /**
     * Both passwords travel as plain form fields in the body, so whether the connection encrypts
     * them depends on the scheme of the proxy's base URL.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_CHANGE_PASSWORD)
    Call<ChangePasswordResponse> changePasswordResponse(@Field("provider_id") int provider_id,
                                                        @Field("access_token") String access_token,
                                                        @Field("old_password") String old_password,
                                                        @Field("new_password") String new_password);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_DOCUMENT_LIST)
    Call<DocumentListResponse> documentListResponse(@Field("provider_id") int provider_id, @Field("access_token") String access_token);

    @Multipart
    @POST(EndPoints.ENT_POINT_EDIT_PROFILE)
    Call<AuthModel> editProfile(@Part("provider_id") RequestBody provider_id,
                                @Part("access_token") RequestBody access_token,
                                @Part("name") RequestBody name,
                                @Part("email") RequestBody email,
                                @Part("contact_number") RequestBody contact_number,
                                @Part("select_country_code") RequestBody select_country_code,
                                @Part MultipartBody.Part image,
                                @Part("gender") RequestBody gender,
                                @Part("address") RequestBody address,
                                @Part("landmark") RequestBody landmark,
                                @Part("lat") RequestBody lat,
                                @Part("long") RequestBody lng,
                                @Part("service_radius") RequestBody service_radius);


    /**
     * descrpition is a plain String, not a RequestBody, so Retrofit passes it through the Gson
     * converter and sends it as a JSON string, quotes included. image names itself, as in
     * editProfile.
     */
    @Multipart
    @POST(EndPoints.ENT_POINT_UPLOAD_SINGLE_DOCUMENT)
    Call<DocumentResponse> documentResponse(@Part("provider_id") RequestBody provider_id,
                                            @Part("access_token") RequestBody access_token,
                                            @Part("provider_service_id") RequestBody provider_service_id,
                                            @Part("document_id") RequestBody document_id,
                                            @Part MultipartBody.Part image,
                                            @Part("descrpition") String descrpition);

    /**
     * Any null String argument, such as password or login_id, is omitted from the form, so callers
     * can send different subsets of these ten fields through this one method.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_LOGIN)
    Call<AuthModel> loginUser(@Field("login_type") String login_type,
                              @Field("device_token") String device_token,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("name") String name,
                              @Field("login_id") String login_id,
                              @Field("login_device") int login_device,
                              @Field("select_language") String select_language,
                              @Field("select_country_code") String select_country_code,
                              @Field("select_currency") String select_currency);

    /**
     * gender is an int here but a RequestBody in editProfile. Either way it reaches the server as
     * text: 1 becomes "1".
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_REGISTER)
    Call<AuthModel> register(@Field("email") String email,
                             @Field("password") String password,
                             @Field("name") String name,
                             @Field("gender") int gender,
                             @Field("contact_number") String contact_number,
                             @Field("device_token") String device_token,
                             @Field("login_device") int login_device,
                             @Field("select_language") String select_language,
                             @Field("select_country_code") String select_country_code,
                             @Field("select_currency") String select_currency);


    /**
     * The reply's email, contact_number and select_country_code keys use the same names as the
     * fields sent.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_SOCIAL_REQUIRED_FIELD)
    Call<RequiredInfoPojo> callSocialReqApi(@Field("provider_id") int provider_id,
                                            @Field("access_token") String access_token,
                                            @Field("email") String email,
                                            @Field("contact_number") String contact_number,
                                            @Field("select_country_code") String select_country_code);

    @Headers({EndPoints.CONTENT_TYPE, EndPoints.AUTH})
    @POST("send")
    Call<JSONObject> callSendNotificationToChatWithUser(@Body RequestBody body);

    /**
     * otp is a String, so leading zeros survive: "0421" is sent as typed, whereas an int field
     * would turn it into 421.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_VERIFY_OTP)
    Call<VerifyOtpPojo> callVerifyOtpApi(@Field("provider_id") int provider_id,
                                         @Field("access_token") String access_token,
                                         @Field("otp") String otp);

    /**
     * Takes only provider_id and access_token, the same pair that callVerifyOtpApi sends along
     * with the otp.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_RESEND_OTP)
    Call<ResendOtpPojo> callResendOtp(@Field("provider_id") int provider_id,
                                      @Field("access_token") String access_token);

    /**
     * Sends neither provider_id nor access_token; contact_number and select_country_code are its
     * only fields.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_FORGOT_PASS)
    Call<ForgotPassword> forgotPass(@Field("contact_number") String contact_number,
                                    @Field("select_country_code") String select_country_code);

    /**
     * Sends provider_id and otp but no access_token, and returns an AuthModel, like loginUser and
     * register.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_FORGOT_PASS_CHANGE)
    Call<AuthModel> forgotPassChange(@Field("provider_id") int provider_id,
                                     @Field("otp") String otp,
                                     @Field("new_password") String new_password,
                                     @Field("login_device") int login_device);

    /**
     * The three select_ fields use the same names as in loginUser and register.
     */
    @FormUrlEncoded
    @POST(EndPoints.END_POINT_UPDATE_COUNTRY_CURRENCY)
    Call<BaseModel> updateCountryAndCurrency(@Field("provider_id") int provider_id,
                                             @Field("access_token") String access_token,
                                             @Field("select_language") String select_language,
                                             @Field("select_country_code") String select_country_code,
                                             @Field("select_currency") String select_currency);

    @GET
    Call<MapDataModel> getMapData(@Url String url);

    @GET
    Call<PlaceName> getPlaceNameFormID(@Url String url);

    @GET
    Call<PlacesModel> getPlaceData(@Url String url);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_GET_SERVICE_LIST)
    Call<GetServiceList> getServiceList(@Field("provider_id") int provider_id,
                                        @Field("access_token") String access_token);

    /**
     * service_cat_id is a String, while the service ids elsewhere are ints. Retrofit sends both as
     * text, so "5" and 5 produce the same form value.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_ADD_SERVICES)
    Call<ProviderServiceList> addService(@Field("provider_id") int provider_id,
                                         @Field("access_token") String access_token,
                                         @Field("service_cat_id") String service_cat_id);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_PROVIDER_SERVICE_LIST)
    Call<ProviderServiceList> providerServiceList(@Field("provider_id") int provider_id,
                                                  @Field("access_token") String access_token);

    /**
     * addService, providerServiceList and removeServiceResponse all parse their replies into
     * ProviderServiceList.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_REMOVE_SERVICE)
    Call<ProviderServiceList> removeServiceResponse(@Field("provider_id") int provider_id,
                                                    @Field("access_token") String access_token,
                                                    @Field("provider_service_id") int provider_service_id);

    /**
     * Sets current_status for the one service named by provider_service_id, whereas
     * currentStatusResponse sends update_status with no service id.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_CHANGE_SERVICE_CURRENT_STATUS)
    Call<ServiceCurrentStatus> serviceCurrentStatus(@Field("provider_id") int provider_id,
                                                    @Field("access_token") String access_token,
                                                    @Field("provider_service_id") int provider_service_id,
                                                    @Field("current_status") int current_status);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_GET_CATEGORY_LIST)
    Call<CategoryListResponse> categoryListResponse(@Field("provider_id") int provider_id,
                                                    @Field("access_token") String access_token,
                                                    @Field("provider_service_id") int provider_service_id);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_PACKAGE_LIST)
    Call<PackageListResponse> packageListResponse(@Field("provider_id") int provider_id,
                                                  @Field("access_token") String access_token,
                                                  @Field("provider_service_id") int provider_service_id);

    /**
     * package_price is a double sent through String.valueOf, so 12.5 goes as "12.5" and 20 as
     * "20.0". package_id is sent with every call, alongside the other package fields.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_ADD_PACKAGE)
    Call<AddPackageResponse> addPackageResponse(@Field("provider_id") int provider_id,
                                                @Field("access_token") String access_token,
                                                @Field("provider_service_id") int provider_service_id,
                                                @Field("category_id") int category_id,
                                                @Field("package_name") String package_name,
                                                @Field("package_description") String package_description,
                                                @Field("package_price") double package_price,
                                                @Field("max_book_quantity") int max_book_quantity,
                                                @Field("package_id") int package_id);

    /**
     * Returns a PackageListResponse, the same type as packageListResponse.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_REMOVE_PACKAGE)
    Call<PackageListResponse> removePackageResponse(@Field("provider_id") int provider_id,
                                                    @Field("access_token") String access_token,
                                                    @Field("provider_service_id") int provider_service_id,
                                                    @Field("package_id") int package_id);

    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_PACKAGE_STATUS)
    Call<ChangePackageStatusResponse> changePackageStatusResponse(@Field("provider_id") int provider_id,
                                                                  @Field("access_token") String access_token,
                                                                  @Field("provider_service_id") int provider_service_id,
                                                                  @Field("package_id") int package_id,
                                                                  @Field("update_status") int update_status);

    /**
     * Parses into HomeResponse, like homeResponse and updateOrderStatus.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_COLLECT_PAYMENT)
    Call<HomeResponse> collectPayment(@Field("provider_id") int provider_id,
                                      @Field("access_token") String access_token,
                                      @Field("order_id") int order_id);

    @POST(EndPoints.END_POINT_COUNTRY_CURRENCY)
    Call<CountryAndCurrencyListPojo> getCountryAndCurrency();

    /**
     * rating is a float sent as String.valueOf text, so 4.5f goes as "4.5" and 4f as "4.0". A null
     * comment is omitted.
     */
    @FormUrlEncoded
    @POST(EndPoints.ENT_POINT_RATING)
    Call<BaseModel> giveRating(@Field("provider_id") int provider_id,
                               @Field("access_token") String access_token,
                               @Field("order_id") int order_id,
                               @Field("rating") float rating,
                               @Field("comment") String comment);

}
