/*
 * Declares the backend's HTTP endpoints for Retrofit, which RetrofitFactoryCompanion turns into
 * one implementation with a lenient Gson converter. Every method is a suspend function: a caller
 * such as ClaimPostCoroutine or PaymentStatusCheck awaits it inside a coroutine and gets the
 * decoded body, while a non-2xx reply throws HttpException and a network failure throws
 * IOException. Each path begins with '/', so it resolves against the host root of the base URL and
 * drops any path the base URL carries.
 */
package com.pelrano.pelrano.interfaces

import androidx.annotation.Keep

import com.pelrano.pelrano.models.ApiResponse
import com.pelrano.pelrano.models.Claim
import com.pelrano.pelrano.models.Contribution
import com.pelrano.pelrano.models.ContributionPackage
import com.pelrano.pelrano.models.Loan
import com.pelrano.pelrano.models.MedicalPlan
import com.pelrano.pelrano.models.Member
import com.pelrano.pelrano.models.Notification
import com.pelrano.pelrano.models.PaginatedResponse
import com.pelrano.pelrano.models.Referral
import com.pelrano.pelrano.models.Repayment
import com.pelrano.pelrano.models.SavingType
import com.pelrano.pelrano.models.Transaction
import com.pelrano.pelrano.models.User
import com.pelrano.pelrano.models.Wallet
import com.pelrano.pelrano.models.Withdrawal



import okhttp3.RequestBody
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
interface ApiInterface {
    /**
     * The avatar is a ready MultipartBody.Part and carries its own name and file headers; Retrofit
     * wraps userId as a part named user_id.
     */
    @Multipart
    @POST("/api/avatar/change")
    suspend fun changeAvatar(@Part avatar: MultipartBody.Part, @Part("user_id") userId: RequestBody): ApiResponse

    /**
     * Both fields go in an application/x-www-form-urlencoded body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/api/password/change")
    suspend fun changePassword(@Field("phone") phone: String, @Field("password") password: String): ApiResponse

    @GET("/api/afya/status/{id}")
    suspend fun checkAfyaStatus(@Path("id") id: Long): ApiResponse

    /**
     * Every payment poll (TransactionStatusCoroutine, PaymentStatusCheck) comes here, passing its
     * Long order id through toInt(); an id above Int.MAX_VALUE wraps, for example 3000000000
     * becomes -1294967296.
     */
    @GET("/api/payments/status/{id}")
    suspend fun checkContributionStatus(@Path("id") id: Int): ApiResponse

    @GET("/api/contributions/check/{id}")
    suspend fun checkContributions(@Path("id") id: Int): ApiResponse

    @GET("/api/eligibility/check/{uid}")
    suspend fun checkEligibility(@Path("uid") uid: Int): ApiResponse

    /**
     * The no-cache header makes any HTTP cache on the way revalidate with the server, so a
     * repeated check for the same version still reaches it.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api/update/check/{version}")
    suspend fun checkForUpdates(@Path("version") version: Int): ApiResponse

    /**
     * A bare Int return needs the body to be a JSON number; the same holds for getCurrentLoan,
     * getReferrals and totalClaims.
     */
    @GET("/api/loan/limit/check/{id}")
    suspend fun checkLoanLimit(@Path("id") id: Int): Int

    /**
     * Retrofit percent-encodes the email as one path segment, so a '/' in it cannot add a segment.
     */
    @POST("/api/forgot/password/{email}")
    suspend fun forgotPassword(@Path("email") email: String): ApiResponse

    @GET("/api/claim/list/{id}")
    suspend fun getClaims(@Path("id") id: Int): List<Claim>

    @GET("/api/commission/list/{id}")
    suspend fun getCommissions(@Path("id") id: Int): List<Referral>

    @GET("/api/contribution/packages")
    suspend fun getContributionPackages(): List<ContributionPackage>

    @GET("/api/loan/current/{id}")
    suspend fun getCurrentLoan(@Path("id") id: Int): Int

    @GET("/api/member/user/{id}")
    suspend fun getMember(@Path("id") id: Int): Member

    /**
     * Both contribution lists come a page at a time; page goes in the query string as ?page=N.
     */
    @GET("/api/afya/contributions/{id}")
    suspend fun getMyAfyaContributions(@Path("id") id: Int, @Query("page") page: Int): PaginatedResponse<Contribution>

    @GET("/api/contributions/{id}")
    suspend fun getMyContributions(@Path("id") id: Int, @Query("page") page: Int): PaginatedResponse<Contribution>

    @GET("/api/loan/list/{id}")
    suspend fun getMyLoans(@Path("id") id: Int): List<Loan>

    @GET("/api/notifications/{id}")
    suspend fun getNotifications(@Path("id") id: Int): List<Notification>

    @GET("/api/plan/{id}")
    suspend fun getPlan(@Path("id") id: Int): ContributionPackage

    @GET("/api/referrals/{id}")
    suspend fun getReferrals(@Path("id") id: Int): Int

    @GET("/api/loan/repayment/{id}")
    suspend fun getRepayment(@Path("id") id: Int): List<Repayment>

    @GET("/api/saving/account/types")
    suspend fun getSavingAccountTypes(): List<SavingType>

    @GET("/api/savings/list/{id}")
    suspend fun getSavings(@Path("id") id: Int): List<Transaction>

    /**
     * Overloaded by argument count: this form takes a user id and a saving type and asks for that
     * type's balance; the one-argument form below takes only an id.
     */
    @GET("/api/saving/balance/type/{uid}/{type}")
    suspend fun getSavingsBalance(@Path("uid") uid: Int, @Path("type") type: Int): Wallet

    @GET("/api/savings/balance/{id}")
    suspend fun getSavingsBalance(@Path("id") id: Int): Wallet

    @GET("/api/contributions/total/{id}")
    suspend fun getTotalContributions(@Path("id") id: Int): Wallet

    @GET("/api/withdraw/list/{id}")
    suspend fun getWithdrawals(@Path("id") id: Int): List<Withdrawal>

    /**
     * Each initiate call carries every value, phone included, as a path segment, and takes the
     * order id as a Long, while checkContributionStatus takes it as an Int.
     */
    @POST("/api/payments/afya/initiate/{id}/{phone}/{orderId}/{months}")
    suspend fun initiateAfyaPayment(@Path("id") id: Int, @Path("phone") phone: String, @Path("orderId") orderId: Long, @Path("months") months: Int): ApiResponse

    @POST("/api/payments/initiate/{id}/{phone}/{orderId}/{months}")
    suspend fun initiatePayment(@Path("id") id: Int, @Path("phone") phone: String, @Path("orderId") orderId: Long, @Path("months") months: Int): ApiResponse

    @POST("/api/payments/registration/initiate/{phone}/{userId}/{orderId}")
    suspend fun initiateRegistrationPayment(@Path("phone") phone: String, @Path("userId") userId: String, @Path("orderId") orderId: Long): ApiResponse

    @POST("/api/payments/savings/initiate/{phone}/{userId}/{oid}/{amount}")
    suspend fun initiateSavingsPayment(@Path("phone") phone: String, @Path("userId") userId: Int, @Path("oid") orderId: Long, @Path("amount") amount: Int): ApiResponse

    @POST("/api/payments/savings/special/initiate/{userId}/{phone}/{orderId}/{amount}/{type}")
    suspend fun initiateSpecialSavingsPayment(@Path("userId") userId: Int, @Path("phone") phone: String, @Path("orderId") orderId: Long, @Path("amount") amount: Int, @Path("type") type: Int): ApiResponse

    @GET("/api/medical/list")
    suspend fun listMedicalPlans(): List<MedicalPlan>

    @POST("/api/login")
    suspend fun login(@Body user: User): ApiResponse

    @GET("/api/notifications/read/{id}")
    suspend fun markAsRead(@Path("id") id: Int): String

    /**
     * The files list has no part name, so each MultipartBody.Part is added as built, keeping its
     * own form-data name; ClaimPostCoroutine passes the document parts here with the user id,
     * residence and dependent as text parts.
     */
    @Multipart
    @POST("/api/claim/file")
    suspend fun postClaim(@Part files: List<MultipartBody.Part>, @Part("user_id") userId: RequestBody, @Part("residence") residence: RequestBody, @Part("dependent") dependent: RequestBody): ApiResponse

    @POST("/api/members/register")
    suspend fun registerMember(@Body member: Member): ApiResponse

    @POST("/api/loan/repay/{id}/{userId}/{amount}/{phone}")
    suspend fun repayLoan(@Path("id") id: Int, @Path("userId") userId: Int, @Path("amount") amount: Int, @Path("phone") phone: String): ApiResponse

    @POST("/api/loan/request")
    suspend fun requestLoan(@Body loan: Loan): ApiResponse

    @POST("/api/sms/send")
    @FormUrlEncoded
    suspend fun sendSms(@Field("phone") phone: String, @Field("message") message: String): ApiResponse

    @POST("/api/plan/subscribe/{plan}/{userId}")
    suspend fun subscribe(@Path("plan") plan: Int, @Path("userId") userId: Int): ApiResponse

    @GET("/api/afya/subscribe/{id}/{userId}")
    suspend fun subscribeToAfya(@Path("id") id: Int, @Path("userId") userId: Long): ApiResponse

    @GET("/api/claim/total/{id}")
    suspend fun totalClaims(@Path("id") id: Int): Int

    @GET("/api/commission/total/{id}")
    suspend fun totalCommissions(@Path("id") id: Int): Wallet

    @POST("/api/details/dependent/update")
    suspend fun updateDependents(@Body member: Member): ApiResponse

    @POST("/api/details/next/update")
    suspend fun updateNextOfKin(@Body member: Member): ApiResponse

    @POST("/api/details/personal/update")
    suspend fun updatePersonalDetails(@Body member: Member): ApiResponse

    /**
     * Token and id are both path segments, so the token is percent-encoded like any other path
     * value.
     */
    @GET("/api/token/update/{token}/{id}")
    suspend fun updateToken(@Path("token") token: String, @Path("id") id: Int): ApiResponse

    @GET("/api/phone/verify/{uid}")
    suspend fun verifyPhone(@Path("uid") uid: Int): ApiResponse

    @POST("/api/commission/withdraw")
    suspend fun withdraw(@Body withdrawal: Withdrawal): ApiResponse
}
