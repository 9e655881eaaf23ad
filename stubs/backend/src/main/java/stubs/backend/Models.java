/*
 * Plain mutable data classes with package-private fields and ready defaults; the only behaviour is
 * Wallet's constructor, which sets both id and user_id to the given user id. BackendStub's Gson
 * turns them into the JSON answers, writing every Date through its DateAdapter as ISO 8601 in UTC.
 * Account ties a User and a Member to per-user state such as the last push token, and Order holds
 * one payment request with its paid flag.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The JSON records of the stand-in backend. Field names are the JSON keys the app's models read
 * (com.pelrano.pelrano.models); fields marked transient are the stand-in's own bookkeeping and
 * never leave it.
 */
final class Models {
    private Models() {
    }

    static final class User {
        String name = "";
        String email = "";
        String avatar;
        Date created_at = new Date();
        Date updated_at = new Date();
        String password = "";
        long id;
        String phone = "";
        List<Map<String, Object>> roles = new ArrayList<>();
    }

    static final class Member {
        long id;
        String national_id = "", first_name = "", middle_name = "", last_name = "", gender = "";
        Date birth_date = new Date();
        String marital_status = "", postal_code = "", address = "", county = "", place_of_birth = "";
        String phone_number = "", email = "", village = "", occupation = "", residence = "", city = "";
        List<Map<String, Object>> dependents = new ArrayList<>();
        List<Map<String, Object>> next_of_kin = new ArrayList<>();
        String referral_number = "";
        int subscription_plan;
        long user_id;
        String status = "";
    }

    static final class ContributionPackage {
        long id;
        String name = "", description = "";
        double price;
        boolean active = true;
        Date created_at = new Date(), updated_at = new Date();
    }

    static final class MedicalPlan {
        String name = "";
        double price, compensation;
        int id;
        Date created_at = new Date();
    }

    static final class SavingType {
        Date created_at = new Date();
        int id;
        String name = "", description = "", icon = "";
        Date due_date = new Date();
    }

    static final class Contribution {
        double amount;
        long user_id, member_id;
        Date created_at = new Date(), updated_at = new Date();
        String reference_number = "", originator_id = "";
        long id;
        String status = "";
        transient int months;
    }

    static final class Wallet {
        long id, user_id;
        double balance;

        Wallet(long userId, double balance) {
            this.id = userId;
            this.user_id = userId;
            this.balance = balance;
        }
    }

    static final class Transaction {
        int id;
        double amount;
        int user_id;
        String status = "";
        Date created_at = new Date();
        double balance;
        String description = "", type = "";
        transient int savingType;
    }

    static final class Loan {
        int id, user_id;
        double amount, interest, interest_rate, repayment;
        Date due_date = new Date();
        String status = "";
        Date created_at = new Date();
        String reject_reason = "", reason = "";
    }

    static final class Repayment {
        int id, user_id, loan_id;
        double amount, remaining_amount;
        String reference_number = "";
        Date created_at = new Date();
    }

    static final class Claim {
        int id, user_id;
        String burial_place = "", national_id = "", birth_certificate = "", chief_letter = "", invoice = "";
        String burial_permit = "";
        String status = "pending";
        Date created_at = new Date();
    }

    static final class Referral {
        int id, user_id, referred_by;
        Date created_at = new Date(), updated_at = new Date();
        int plan_id;
        double earned_amount;
        String referral_code = "";
    }

    static final class Withdrawal {
        int id;
        String status = "pending";
        int user_id;
        double amount, balance;
        String mpesa_number = "", originator_id = "";
    }

    static final class Notification {
        String title = "", body = "";
        int to, from;
        boolean read;
        int id;
        Date created_at = new Date();
    }

    /** One mobile-money push (STK) request; kind is contribution, afya, savings, registration or repayment. */
    static final class Order {
        long id;
        String kind = "";
        long user_id;
        String phone = "";
        double amount;
        int months, type, loan_id;
        boolean paid;
        String reference = "";
        Date created_at = new Date();
        Date paid_at;
    }

    /** A user with the stand-in's own state about it. */
    static final class Account {
        User user;
        Member member;
        String password = "";
        boolean phoneVerified, feePaid;
        Date registeredAt = new Date();
        int afyaPlan;
        Date afyaSince;
        String pushToken;
    }
}
