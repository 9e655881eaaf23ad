package com.pelrano.pelrano.interfaces;

import androidx.annotation.Keep;

import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.models.Claim;
import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.Loan;
import com.pelrano.pelrano.models.MedicalPlan;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.models.Notification;
import com.pelrano.pelrano.models.PaginatedResponse;
import com.pelrano.pelrano.models.Referral;
import com.pelrano.pelrano.models.Repayment;
import com.pelrano.pelrano.models.SavingType;
import com.pelrano.pelrano.models.Transaction;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.models.Wallet;
import com.pelrano.pelrano.models.Withdrawal;

import java.util.List;

import n7.c_2;

import r8.h0;
import r8.w_2;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Keep
public interface ApiInterface {
    /**
     * Every path starts with "/", so Retrofit resolves it from the host root and drops any path in
     * the base URL.
     */
    @Multipart
    @POST("/api/avatar/change")
    Object changeAvatar(@Part w_2 avatar, @Part("user_id") h0 userId, c_2<? super ApiResponse> continuation);

    /**
     * Form fields travel in the request body, so the phone and password never appear in the URL.
     */
    @FormUrlEncoded
    @POST("/api/password/change")
    Object changePassword(@Field("phone") String phone, @Field("password") String password, c_2<? super ApiResponse> continuation);

    @GET("/api/afya/status/{id}")
    Object checkAfyaStatus(@Path("id") long id, c_2<? super ApiResponse> continuation);

    @GET("/api/payments/status/{id}")
    Object checkContributionStatus(@Path("id") int id, c_2<? super ApiResponse> continuation);

    @GET("/api/contributions/check/{id}")
    Object checkContributions(@Path("id") int id, c_2<? super ApiResponse> continuation);

    @GET("/api/eligibility/check/{uid}")
    Object checkEligibility(@Path("uid") int uid, c_2<? super ApiResponse> continuation);

    /**
     * no-cache makes any HTTP cache revalidate with the server, so a stored reply cannot hide a
     * newer release.
     */
    @Headers({"Cache-Control: no-cache"})
    @GET("/api/update/check/{version}")
    Object checkForUpdates(@Path("version") int version, c_2<? super ApiResponse> continuation);

    @GET("/api/loan/limit/check/{id}")
    Object checkLoanLimit(@Path("id") int id, c_2<? super Integer> continuation);

    /**
     * Retrofit percent-encodes path values, so characters such as "/" in the address cannot add
     * extra path segments.
     */
    @POST("/api/forgot/password/{email}")
    Object forgotPassword(@Path("email") String email, c_2<? super ApiResponse> continuation);

    @GET("/api/claim/list/{id}")
    Object getClaims(@Path("id") int id, c_2<? super List<Claim>> continuation);

    @GET("/api/commission/list/{id}")
    Object getCommissions(@Path("id") int id, c_2<? super List<Referral>> continuation);

    @GET("/api/contribution/packages")
    Object getContributionPackages(c_2<? super List<ContributionPackage>> continuation);

    @GET("/api/loan/current/{id}")
    Object getCurrentLoan(@Path("id") int id, c_2<? super Integer> continuation);

    @GET("/api/member/user/{id}")
    Object getMember(@Path("id") int id, c_2<? super Member> continuation);

    /**
     * Only page varies between calls for the same id; it is sent as ?page=N.
     */
    @GET("/api/afya/contributions/{id}")
    Object getMyAfyaContributions(@Path("id") int id, @Query("page") int page, c_2<? super PaginatedResponse<Contribution>> continuation);

    @GET("/api/contributions/{id}")
    Object getMyContributions(@Path("id") int id, @Query("page") int page, c_2<? super PaginatedResponse<Contribution>> continuation);

    @GET("/api/loan/list/{id}")
    Object getMyLoans(@Path("id") int id, c_2<? super List<Loan>> continuation);

    @GET("/api/notifications/{id}")
    Object getNotifications(@Path("id") int id, c_2<? super List<Notification>> continuation);

    @GET("/api/plan/{id}")
    Object getPlan(@Path("id") int id, c_2<? super ContributionPackage> continuation);

    @GET("/api/referrals/{id}")
    Object getReferrals(@Path("id") int id, c_2<? super Integer> continuation);

    @GET("/api/loan/repayment/{id}")
    Object getRepayment(@Path("id") int id, c_2<? super List<Repayment>> continuation);

    @GET("/api/saving/account/types")
    Object getSavingAccountTypes(c_2<? super List<SavingType>> continuation);

    @GET("/api/savings/list/{id}")
    Object getSavings(@Path("id") int id, c_2<? super List<Transaction>> continuation);

    /**
     * Overload of the one-argument getSavingsBalance; this form adds the type path segment.
     */
    @GET("/api/saving/balance/type/{uid}/{type}")
    Object getSavingsBalance(@Path("uid") int uid, @Path("type") int type, c_2<? super Wallet> continuation);

    @GET("/api/savings/balance/{id}")
    Object getSavingsBalance(@Path("id") int id, c_2<? super Wallet> continuation);

    @GET("/api/contributions/total/{id}")
    Object getTotalContributions(@Path("id") int id, c_2<? super Wallet> continuation);

    @GET("/api/withdraw/list/{id}")
    Object getWithdrawals(@Path("id") int id, c_2<? super List<Withdrawal>> continuation);

    /**
     * Same path shape as initiatePayment with an afya prefix; orderId is a long while the other
     * ids are ints.
     */
    @POST("/api/payments/afya/initiate/{id}/{phone}/{orderId}/{months}")
    Object initiateAfyaPayment(@Path("id") int id, @Path("phone") String phone, @Path("orderId") long orderId, @Path("months") int months, c_2<? super ApiResponse> continuation);

    @POST("/api/payments/initiate/{id}/{phone}/{orderId}/{months}")
    Object initiatePayment(@Path("id") int id, @Path("phone") String phone, @Path("orderId") long orderId, @Path("months") int months, c_2<? super ApiResponse> continuation);

    /**
     * Unlike the other payment calls, userId here is a String and phone comes first.
     */
    @POST("/api/payments/registration/initiate/{phone}/{userId}/{orderId}")
    Object initiateRegistrationPayment(@Path("phone") String phone, @Path("userId") String userId, @Path("orderId") long orderId, c_2<? super ApiResponse> continuation);

    @POST("/api/payments/savings/initiate/{phone}/{userId}/{oid}/{amount}")
    Object initiateSavingsPayment(@Path("phone") String phone, @Path("userId") int userId, @Path("oid") long orderId, @Path("amount") int amount, c_2<? super ApiResponse> continuation);

    @POST("/api/payments/savings/special/initiate/{userId}/{phone}/{orderId}/{amount}/{type}")
    Object initiateSpecialSavingsPayment(@Path("userId") int userId, @Path("phone") String phone, @Path("orderId") long orderId, @Path("amount") int amount, @Path("type") int type, c_2<? super ApiResponse> continuation);

    @GET("/api/medical/list")
    Object listMedicalPlans(c_2<? super List<MedicalPlan>> continuation);

    @POST("/api/login")
    Object login(@Body User user, c_2<? super ApiResponse> continuation);

    @GET("/api/notifications/read/{id}")
    Object markAsRead(@Path("id") int id, c_2<? super String> continuation);

    /**
     * Each element of files becomes its own part; the user, residence and dependent values go as
     * named text parts.
     */
    @Multipart
    @POST("/api/claim/file")
    Object postClaim(@Part List<w_2> files, @Part("user_id") h0 userId, @Part("residence") h0 residence, @Part("dependent") h0 dependent, c_2<? super ApiResponse> continuation);

    @POST("/api/members/register")
    Object registerMember(@Body Member member, c_2<? super ApiResponse> continuation);

    /**
     * The amount is a whole number inside the URL, so fractional amounts cannot be sent.
     */
    @POST("/api/loan/repay/{id}/{userId}/{amount}/{phone}")
    Object repayLoan(@Path("id") int id, @Path("userId") int userId, @Path("amount") int amount, @Path("phone") String phone, c_2<? super ApiResponse> continuation);

    @POST("/api/loan/request")
    Object requestLoan(@Body Loan loan, c_2<? super ApiResponse> continuation);

    @POST("/api/sms/send")
    @FormUrlEncoded
    Object sendSms(@Field("phone") String phone, @Field("message") String message, c_2<? super ApiResponse> continuation);

    @POST("/api/plan/subscribe/{plan}/{userId}")
    Object subscribe(@Path("plan") int plan, @Path("userId") int userId, c_2<? super ApiResponse> continuation);

    /**
     * userId is a long here, unlike the int user ids elsewhere.
     */
    @GET("/api/afya/subscribe/{id}/{userId}")
    Object subscribeToAfya(@Path("id") int id, @Path("userId") long userId, c_2<? super ApiResponse> continuation);

    @GET("/api/claim/total/{id}")
    Object totalClaims(@Path("id") int id, c_2<? super Integer> continuation);

    @GET("/api/commission/total/{id}")
    Object totalCommissions(@Path("id") int id, c_2<? super Wallet> continuation);

    @POST("/api/details/dependent/update")
    Object updateDependents(@Body Member member, c_2<? super ApiResponse> continuation);

    @POST("/api/details/next/update")
    Object updateNextOfKin(@Body Member member, c_2<? super ApiResponse> continuation);

    @POST("/api/details/personal/update")
    Object updatePersonalDetails(@Body Member member, c_2<? super ApiResponse> continuation);

    /**
     * The token sits in the path and is percent-encoded like any other path value.
     */
    @GET("/api/token/update/{token}/{id}")
    Object updateToken(@Path("token") String token, @Path("id") int id, c_2<? super ApiResponse> continuation);

    @GET("/api/phone/verify/{uid}")
    Object verifyPhone(@Path("uid") int uid, c_2<? super ApiResponse> continuation);

    @POST("/api/commission/withdraw")
    Object withdraw(@Body Withdrawal withdrawal, c_2<? super ApiResponse> continuation);
}
