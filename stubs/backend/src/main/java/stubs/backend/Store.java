package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.Models.*;

/**
 * The in-memory data of the stand-in backend and what each endpoint does with it. Callers hold the
 * store's lock (BackendStub synchronizes on it), so nothing here is thread-safe on its own.
 *
 * Rules the app does not give, chosen as the simplest that follow from the member's own data:
 * - Registration fee: Ksh 300. The user created by registerMember gets a generated 6-digit
 *   password, sent to the member by SMS and by mail (readable through the control endpoints).
 * - "Paid up": the months paid cover every calendar month from the start (registration for the
 *   monthly plan, subscription for medical cover) up to and including the current one.
 * - Claim eligibility: registration fee paid and monthly contributions paid up.
 * - Loan limit: savings balance (all types) minus what is still owed on the member's loans, never
 *   below 0. A loan carries a flat 10% interest and falls due 30 days after the request; one open
 *   loan (pending, active or overdue) at a time; a request stays "pending" until a control call
 *   approves (-> "active") or rejects it. A repayment may not exceed what is owed; at 0 the loan
 *   is "paid"; an active loan past its due date is listed as "overdue".
 * - Commission: a member who registers with a referral number equal to another member's phone
 *   earns that member 10% of the new member's monthly plan price once the new member's
 *   registration fee is paid. Pending and approved withdrawals come off the commission balance.
 */
@SuppressWarnings("unchecked")
final class Store {
    static final double REGISTRATION_FEE = 300;
    static final double INTEREST_RATE = 10;
    static final double COMMISSION_RATE = 0.10;
    static final int LOAN_DAYS = 30;
    static final int PER_PAGE = 10;

    /** An error answered with an HTTP status other than 200. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final Path files;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    int latestVersion;

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final List<ContributionPackage> packages = new ArrayList<>();
    final List<MedicalPlan> medicalPlans = new ArrayList<>();
    final List<SavingType> savingTypes = new ArrayList<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Long> loanOrders = new LinkedHashMap<>();
    final List<Contribution> contributions = new ArrayList<>();
    final List<Contribution> afyaContributions = new ArrayList<>();
    final List<Transaction> savings = new ArrayList<>();
    final List<Loan> loans = new ArrayList<>();
    final List<Repayment> repayments = new ArrayList<>();
    final List<Claim> claims = new ArrayList<>();
    final List<Referral> referrals = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    /** Sent SMS: phone key (last 9 digits) -> messages. */
    final Map<String, List<String>> sms = new LinkedHashMap<>();
    /** Sent mail: lower-case address -> "Subject: ...\n\nbody". */
    final Map<String, List<String>> mails = new LinkedHashMap<>();

    Store() throws IOException {
        files = Files.createTempDirectory("backend-stub");
        addPackage("Basic", "Last respect cover for the member", 100);
        addPackage("Family", "Last respect cover for the member and dependents", 200);
        addPackage("Premium", "Family cover with a higher benefit", 500);
        addMedicalPlan("Afya Bronze", 300, 30000);
        addMedicalPlan("Afya Silver", 500, 60000);
        addMedicalPlan("Afya Gold", 1000, 150000);
        addSavingType("Education", "Save towards school fees", 300);
        addSavingType("Emergency", "A reserve for the unexpected", 90);
        addSavingType("Holiday", "Save for the end-of-year holiday", 180);
    }

    private void addPackage(String name, String description, double price) {
        ContributionPackage p = new ContributionPackage();
        p.id = id();
        p.name = name;
        p.description = description;
        p.price = price;
        packages.add(p);
    }

    private void addMedicalPlan(String name, double price, double compensation) {
        MedicalPlan p = new MedicalPlan();
        p.id = id();
        p.name = name;
        p.price = price;
        p.compensation = compensation;
        medicalPlans.add(p);
    }

    private void addSavingType(String name, String description, int dueInDays) {
        SavingType t = new SavingType();
        t.id = id();
        t.name = name;
        t.description = description;
        t.due_date = new Date(System.currentTimeMillis() + dueInDays * 86_400_000L);
        savingTypes.add(t);
    }

    int id() {
        return nextId++;
    }

    // --- answers and helpers

    static Map<String, Object> answer(boolean success, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success);
        r.put("status", 200);
        r.put("message", message);
        return r;
    }

    static Map<String, Object> ok(String message) {
        return answer(true, message);
    }

    static Map<String, Object> fail(String message) {
        return answer(false, message);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    /** Phones compare by their last 9 digits, so 0712345678 and 254712345678 are one number. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static <T> List<T> newestFirst(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) out.add(t);
        }
        Collections.reverse(out);
        return out;
    }

    Account account(long userId) {
        return accounts.get(userId);
    }

    Account need(long userId) {
        Account a = accounts.get(userId);
        if (a == null) throw new HttpError(404, "No user with id " + userId);
        return a;
    }

    /** The account whose email (any case) or phone is the given text, or whose user id it is. */
    Account byLogin(String text) {
        if (blank(text)) return null;
        String t = text.trim();
        for (Account a : accounts.values()) if (a.user.email.equalsIgnoreCase(t)) return a;
        if (t.contains("@")) return null;
        Account a = byPhone(t);
        return a != null || !t.matches("\\d{1,9}") ? a : accounts.get(Long.parseLong(t));
    }

    Account byPhone(String phone) {
        String key = phoneKey(phone);
        for (Account a : accounts.values()) if (!key.isEmpty() && phoneKey(a.user.phone).equals(key)) return a;
        return null;
    }

    void sendSms(String phone, String message) {
        sms.computeIfAbsent(phoneKey(phone), k -> new ArrayList<>()).add(message);
    }

    void sendMail(String to, String subject, String body) {
        mails.computeIfAbsent(to.trim().toLowerCase(), k -> new ArrayList<>()).add("Subject: " + subject + "\n\n" + body);
    }

    void notify(long userId, String title, String body) {
        Notification n = new Notification();
        n.id = id();
        n.to = (int) userId;
        n.title = title;
        n.body = body;
        notifications.add(n);
    }

    private String newPassword() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    ContributionPackage packageById(long id) {
        for (ContributionPackage p : packages) if (p.id == id) return p;
        return null;
    }

    MedicalPlan medicalPlan(long id) {
        for (MedicalPlan p : medicalPlans) if (p.id == id) return p;
        return null;
    }

    SavingType savingType(int id) {
        for (SavingType t : savingTypes) if (t.id == id) return t;
        return null;
    }

    Loan loan(int id) {
        for (Loan l : loans) if (l.id == id) return l;
        return null;
    }

    static int monthsFrom(Date start) {
        Calendar s = Calendar.getInstance(), n = Calendar.getInstance();
        s.setTime(start);
        return (n.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + n.get(Calendar.MONTH) - s.get(Calendar.MONTH) + 1;
    }

    static int monthsPaid(List<Contribution> list, long userId) {
        int months = 0;
        for (Contribution c : list) if (c.user_id == userId) months += c.months;
        return months;
    }

    // --- members and users

    Object registerMember(Member m) {
        if (m == null || blank(m.phone_number) || blank(m.email)) return fail("Phone number and email are required");
        for (Account a : accounts.values()) {
            if (phoneKey(a.member.phone_number).equals(phoneKey(m.phone_number)))
                return fail("A member with this phone number is already registered");
            if (a.member.email.equalsIgnoreCase(m.email.trim())) return fail("A member with this email is already registered");
            if (!blank(m.national_id) && m.national_id.trim().equals(a.member.national_id))
                return fail("A member with this national ID is already registered");
        }
        ContributionPackage plan = packageById(m.subscription_plan);
        if (plan == null) return fail("Please select a valid subscription plan");
        Account a = new Account();
        long uid = id();
        m.id = uid;
        m.user_id = uid;
        m.status = "pending";
        m.email = m.email.trim();
        m.phone_number = m.phone_number.trim();
        if (m.dependents == null) m.dependents = new ArrayList<>();
        if (m.next_of_kin == null) m.next_of_kin = new ArrayList<>();
        if (m.referral_number == null) m.referral_number = "";
        a.member = m;
        a.user = new User();
        a.user.id = uid;
        a.user.roles.add(new LinkedHashMap<>(Map.of("name", "member")));
        copyToUser(a);
        a.password = newPassword();
        accounts.put(uid, a);
        Account referrer = blank(m.referral_number) ? null : byPhone(m.referral_number);
        if (referrer != null && referrer != a) {
            Referral r = new Referral();
            r.id = id();
            r.user_id = (int) uid;
            r.referred_by = (int) referrer.user.id;
            r.plan_id = m.subscription_plan;
            r.referral_code = m.referral_number;
            referrals.add(r);
        }
        String text = "Welcome to Pelrano, " + m.first_name + ". Log in with your email or phone number and the password "
                + a.password + ". A registration fee of Ksh. " + money(REGISTRATION_FEE) + " is due.";
        sendSms(m.phone_number, text);
        sendMail(m.email, "Welcome to Pelrano", text);
        notify(uid, "Welcome", "Your registration was received. Pay the registration fee to activate your account.");
        return ok("Registration successful. Your password has been sent to " + m.phone_number);
    }

    private static void copyToUser(Account a) {
        Member m = a.member;
        a.user.name = (m.first_name + " " + m.last_name).trim();
        a.user.email = m.email;
        a.user.phone = m.phone_number;
        a.user.updated_at = new Date();
    }

    Object login(JsonObject body) {
        String who = str(body, "email");
        if (blank(who)) who = str(body, "phone");
        Account a = byLogin(who);
        if (a == null || !a.password.equals(str(body, "password"))) return fail("Invalid email/phone or password");
        Map<String, Object> r;
        if (!a.phoneVerified) {
            r = fail("Phone number not verified. Verify it to log in");
        } else if (!a.feePaid) {
            r = fail("You need to pay a registration fee of Ksh. " + money(REGISTRATION_FEE) + " before you can log in");
        } else {
            r = ok("Login successful");
        }
        r.put("user", a.user);
        return r;
    }

    Object verifyPhone(long uid) {
        Account a = need(uid);
        a.phoneVerified = true;
        return ok("Phone number verified");
    }

    Object changePassword(String phone, String password) {
        Account a = byLogin(phone);
        if (a == null) return fail("No account with this phone number");
        if (blank(password)) return fail("The password must not be empty");
        a.password = password;
        return ok("Password changed. You can now log in");
    }

    Object forgotPassword(String email) {
        Account a = byLogin(email);
        if (a == null || !email.contains("@")) return fail("No account with this email");
        a.password = newPassword();
        sendMail(a.user.email, "Your new Pelrano password", "Your password has been reset. Log in with the password " + a.password + ".");
        return ok("A new password has been sent to " + a.user.email);
    }

    Object sendSmsEndpoint(String phone, String message) {
        if (blank(phone) || blank(message)) return fail("Phone and message are required");
        sendSms(phone, message);
        return ok("Message sent");
    }

    Member getMember(long uid) {
        return need(uid).member;
    }

    private Account accountOf(Member m) {
        Account a = m == null ? null : account(m.user_id > 0 ? m.user_id : m.id);
        if (a == null) throw new HttpError(404, "No member for this user");
        return a;
    }

    /** The app sends the whole member; ids, plan, status, referral, dependents and next of kin stay. */
    Object updatePersonalDetails(Member m) {
        Account a = accountOf(m);
        Member t = a.member;
        if (blank(m.email)) m.email = t.email;
        if (blank(m.phone_number)) m.phone_number = t.phone_number;
        Account byEmail = byLogin(m.email.trim()), byPhone = byPhone(m.phone_number);
        if (byEmail != null && byEmail != a) return fail("Another member uses this email");
        if (byPhone != null && byPhone != a) return fail("Another member uses this phone number");
        m.id = t.id;
        m.user_id = t.user_id;
        m.subscription_plan = t.subscription_plan;
        m.status = t.status;
        m.referral_number = t.referral_number;
        m.dependents = t.dependents;
        m.next_of_kin = t.next_of_kin;
        if (m.birth_date == null) m.birth_date = t.birth_date;
        m.email = m.email.trim();
        m.phone_number = m.phone_number.trim();
        a.member = m;
        copyToUser(a);
        return ok("Personal details updated");
    }

    Object updateNextOfKin(Member m) {
        Account a = accountOf(m);
        a.member.next_of_kin = m.next_of_kin == null ? new ArrayList<>() : m.next_of_kin;
        return ok("Next of kin updated");
    }

    Object updateDependents(Member m) {
        Account a = accountOf(m);
        a.member.dependents = m.dependents == null ? new ArrayList<>() : m.dependents;
        return ok("Dependents updated");
    }

    /** Stores an uploaded file under the files folder; answers its path relative to it. */
    String saveFile(String folder, String name, byte[] data) throws IOException {
        String clean = (blank(name) ? "file" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        String relative = folder + "/" + id() + "_" + clean;
        Path target = files.resolve(relative);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
        return relative;
    }

    Object changeAvatar(long uid, String fileName, byte[] data) throws IOException {
        Account a = need(uid);
        if (data == null) return fail("No avatar file was sent");
        a.user.avatar = saveFile("avatars", fileName, data);
        a.user.updated_at = new Date();
        Map<String, Object> r = ok("Avatar changed");
        r.put("data", a.user.avatar);
        return r;
    }

    Object updateToken(String token, long uid) {
        Account a = need(uid);
        a.pushToken = token;
        return ok("Token updated");
    }

    // --- plans and medical cover

    ContributionPackage getPlan(long uid) {
        ContributionPackage p = packageById(need(uid).member.subscription_plan);
        if (p != null) return p;
        ContributionPackage none = new ContributionPackage();
        none.active = false;
        return none;
    }

    Object subscribe(long planId, long uid) {
        Account a = need(uid);
        ContributionPackage p = packageById(planId);
        if (p == null || !p.active) return fail("This plan is not available");
        if (a.member.subscription_plan == planId) return fail("You are already subscribed to " + p.name);
        a.member.subscription_plan = (int) planId;
        return ok("You are now subscribed to " + p.name + " (Ksh. " + money(p.price) + "/Month)");
    }

    Object subscribeToAfya(long planId, long uid) {
        Account a = need(uid);
        MedicalPlan p = medicalPlan(planId);
        if (p == null) return fail("This medical plan is not available");
        if (a.afyaPlan == 0) a.afyaSince = new Date();
        a.afyaPlan = p.id;
        return ok("You are now subscribed to " + p.name + ". Pay Ksh. " + money(p.price) + " a month to keep the cover active");
    }

    Object afyaStatus(long uid) {
        Account a = account(uid);
        MedicalPlan p = a == null ? null : medicalPlan(a.afyaPlan);
        if (p == null) {
            Map<String, Object> r = fail("You have no medical cover yet");
            r.put("has_afya_wallet", false);
            return r;
        }
        int due = monthsFrom(a.afyaSince) - monthsPaid(afyaContributions, a.user.id);
        Map<String, Object> r = due <= 0
                ? ok("Your " + p.name + " cover is active. Compensation: Ksh. " + money(p.compensation))
                : fail("Your " + p.name + " cover is pending: " + due + " month(s) due, Ksh. " + money(due * p.price));
        r.put("has_afya_wallet", true);
        return r;
    }

    // --- payments

    Object initiate(Order o, String what) {
        Order old = orders.get(o.id);
        if (old != null && old.paid) return fail("This order has already been paid");
        if (blank(o.phone)) return fail("A phone number is required");
        if (o.amount <= 0) return fail("The amount must be more than 0");
        o.reference = "STB" + Long.toString(o.id, 36).toUpperCase();
        orders.put(o.id, o);
        Map<String, Object> r = ok("A payment request of Ksh. " + money(o.amount) + " for " + what + " has been sent to "
                + o.phone + ". Enter your M-Pesa PIN to complete it");
        r.put("data", Map.of("order_id", o.id));
        return r;
    }

    private static Order order(String kind, long userId, String phone, long orderId, double amount) {
        Order o = new Order();
        o.kind = kind;
        o.user_id = userId;
        o.phone = phone;
        o.id = orderId;
        o.amount = amount;
        return o;
    }

    /** Monthly plan contributions, or medical cover (afya) contributions. */
    Object initiateMonthly(boolean afya, long uid, String phone, long orderId, int months) {
        Account a = need(uid);
        ContributionPackage p = afya ? null : packageById(a.member.subscription_plan);
        MedicalPlan m = afya ? medicalPlan(a.afyaPlan) : null;
        if (p == null && m == null) return fail(afya ? "Subscribe to a medical plan first" : "You have not subscribed to a plan");
        if (months < 1) return fail("Choose at least one month");
        Order o = order(afya ? "afya" : "contribution", uid, phone, orderId, (afya ? m.price : p.price) * months);
        o.months = months;
        return initiate(o, months + " month(s) of " + (afya ? m.name : p.name));
    }

    Object initiateRegistration(String phone, String user, long orderId) {
        Account a = byLogin(user);
        if (a == null) return fail("No account for " + user);
        if (a.feePaid) return fail("The registration fee is already paid. You can log in");
        return initiate(order("registration", a.user.id, phone, orderId, REGISTRATION_FEE), "the registration fee");
    }

    Object initiateSavings(long uid, String phone, long orderId, int amount, int type) {
        need(uid);
        SavingType t = savingType(type);
        if (type != 0 && t == null) return fail("Unknown saving account type " + type);
        Order o = order("savings", uid, phone, orderId, amount);
        o.type = type;
        return initiate(o, t == null ? "savings" : t.name + " savings");
    }

    Object repayLoan(int loanId, long uid, int amount, String phone) {
        Loan l = loan(loanId);
        if (l == null || l.user_id != uid) return fail("No such loan");
        if (!l.status.equals("active") && !l.status.equals("overdue")) return fail("This loan is " + l.status + " and takes no payment");
        double owed = owed(l);
        if (amount > Math.ceil(owed)) return fail("The amount is more than the Ksh. " + money(owed) + " owed");
        Order o = order("repayment", uid, phone, 1_000_000_000L + id(), amount);
        o.loan_id = loanId;
        Object r = initiate(o, "loan repayment");
        if (orders.get(o.id) == o) loanOrders.put(loanId, o.id);
        return r;
    }

    /** An order by its id; failing that, the latest repayment order of the loan with that id. */
    Order resolveOrder(long id) {
        Order o = orders.get(id);
        if (o == null && id <= Integer.MAX_VALUE && loanOrders.containsKey((int) id)) o = orders.get(loanOrders.get((int) id));
        return o;
    }

    Object paymentStatus(long id) {
        Order o = resolveOrder(id);
        if (o == null) return fail("No payment request with this id");
        return o.paid ? ok("Payment of Ksh. " + money(o.amount) + " received. Reference " + o.reference)
                : fail("Payment not received yet");
    }

    /** Marks an order paid (once) and books what it pays for. */
    boolean markPaid(long id) {
        Order o = resolveOrder(id);
        if (o == null) return false;
        if (o.paid) return true;
        o.paid = true;
        o.paid_at = new Date();
        Account a = need(o.user_id);
        switch (o.kind) {
            case "contribution":
            case "afya":
                Contribution c = new Contribution();
                c.id = id();
                c.amount = o.amount;
                c.months = o.months;
                c.user_id = o.user_id;
                c.member_id = a.member.id;
                c.reference_number = o.reference;
                c.originator_id = String.valueOf(o.id);
                c.status = "paid";
                (o.kind.equals("afya") ? afyaContributions : contributions).add(c);
                break;
            case "savings":
                Transaction t = new Transaction();
                t.id = id();
                t.amount = o.amount;
                t.user_id = (int) o.user_id;
                t.status = "completed";
                t.savingType = o.type;
                t.balance = savingsBalance(o.user_id, null) + o.amount;
                SavingType st = savingType(o.type);
                t.type = st == null ? "General" : st.name;
                t.description = "Deposit to " + (st == null ? "savings" : st.name + " savings") + " (" + o.reference + ")";
                savings.add(t);
                break;
            case "registration":
                a.feePaid = true;
                a.member.status = "active";
                for (Referral r : referrals) {
                    if (r.user_id == o.user_id) {
                        ContributionPackage p = packageById(r.plan_id);
                        r.earned_amount = p == null ? 0 : Math.round(p.price * COMMISSION_RATE * 100) / 100.0;
                        r.updated_at = new Date();
                        notify(r.referred_by, "Commission earned", "You earned Ksh. " + money(r.earned_amount) + " for referring " + a.user.name);
                    }
                }
                break;
            case "repayment":
                Loan l = loan(o.loan_id);
                Repayment rp = new Repayment();
                rp.id = id();
                rp.user_id = (int) o.user_id;
                rp.loan_id = o.loan_id;
                rp.amount = o.amount;
                rp.reference_number = o.reference;
                repayments.add(rp);
                rp.remaining_amount = Math.max(0, owed(l));
                if (rp.remaining_amount <= 0) l.status = "paid";
                break;
            default:
                break;
        }
        notify(o.user_id, "Payment received", "We received Ksh. " + money(o.amount) + " (" + o.kind + "), reference " + o.reference);
        return true;
    }

    // --- contributions

    Map<String, Object> page(List<Contribution> all, long uid, int page, String url) {
        List<Contribution> mine = newestFirst(all, c -> c.user_id == uid);
        int total = mine.size();
        int last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        int current = Math.max(1, page);
        int from = (current - 1) * PER_PAGE;
        List<Contribution> data = from < total ? mine.subList(from, Math.min(total, from + PER_PAGE)) : List.of();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("current_page", current);
        r.put("data", data);
        r.put("first_page_url", url + "?page=1");
        r.put("from", data.isEmpty() ? null : from + 1);
        r.put("last_page", last);
        r.put("last_page_url", url + "?page=" + last);
        r.put("next_page_url", current < last ? url + "?page=" + (current + 1) : null);
        r.put("path", url);
        r.put("per_page", PER_PAGE);
        r.put("prev_page_url", current > 1 ? url + "?page=" + (current - 1) : null);
        r.put("to", data.isEmpty() ? null : from + data.size());
        r.put("total", total);
        return r;
    }

    Wallet totalContributions(long uid) {
        double sum = 0;
        for (Contribution c : contributions) if (c.user_id == uid) sum += c.amount;
        return new Wallet(uid, sum);
    }

    Object checkContributions(long uid) {
        Account a = need(uid);
        ContributionPackage p = packageById(a.member.subscription_plan);
        if (p == null) return fail("You have not subscribed to a plan");
        int due = monthsFrom(a.registeredAt) - monthsPaid(contributions, uid);
        return due <= 0 ? ok("Your " + p.name + " contributions are up to date")
                : fail("You have " + due + " month(s) of contributions pending: Ksh. " + money(due * p.price));
    }

    Object checkEligibility(long uid) {
        Account a = need(uid);
        if (!a.feePaid) return fail("Your registration fee is not paid yet");
        Map<String, Object> c = (Map<String, Object>) checkContributions(uid);
        if (!(Boolean) c.get("success")) return fail("Claims are open to members whose contributions are up to date. " + c.get("message"));
        return ok("You are eligible to file a claim");
    }

    // --- savings

    double savingsBalance(long uid, Integer type) {
        double sum = 0;
        for (Transaction t : savings) if (t.user_id == uid && (type == null || t.savingType == type)) sum += t.amount;
        return sum;
    }

    // --- loans

    double owed(Loan l) {
        double paid = 0;
        for (Repayment r : repayments) if (r.loan_id == l.id) paid += r.amount;
        return l.repayment - paid;
    }

    private static boolean open(Loan l) {
        return l.status.equals("pending") || l.status.equals("active") || l.status.equals("overdue");
    }

    void refreshOverdue() {
        for (Loan l : loans) if (l.status.equals("active") && l.due_date.before(new Date())) l.status = "overdue";
    }

    int loanLimit(long uid) {
        refreshOverdue();
        double owedAll = 0;
        for (Loan l : loans) if (l.user_id == uid && !l.status.equals("pending") && open(l)) owedAll += owed(l);
        return (int) Math.max(0, Math.floor(savingsBalance(uid, null) - owedAll));
    }

    Object requestLoan(JsonObject body) {
        long uid = (long) num(body, "user_id");
        double amount = num(body, "amount");
        need(uid);
        if (amount <= 0) return fail("Enter an amount more than 0");
        refreshOverdue();
        for (Loan l : loans) if (l.user_id == uid && open(l)) return fail("You already have a loan that is " + l.status);
        int limit = loanLimit(uid);
        if (amount > limit) return fail("The amount is more than your loan limit of Ksh. " + limit);
        Loan l = new Loan();
        l.id = id();
        l.user_id = (int) uid;
        l.amount = amount;
        l.interest_rate = INTEREST_RATE;
        l.interest = Math.round(amount * INTEREST_RATE) / 100.0;
        l.repayment = amount + l.interest;
        l.due_date = new Date(System.currentTimeMillis() + LOAN_DAYS * 86_400_000L);
        l.status = "pending";
        l.reason = str(body, "reason");
        loans.add(l);
        return ok("Your loan request of Ksh. " + money(amount) + " has been received and is pending approval");
    }

    int currentLoan(long uid) {
        refreshOverdue();
        double owed = 0;
        for (Loan l : loans) if (l.user_id == uid && (l.status.equals("active") || l.status.equals("overdue"))) owed += owed(l);
        return (int) Math.ceil(owed);
    }

    boolean decideLoan(int loanId, boolean approve, String reason) {
        Loan l = loan(loanId);
        if (l == null || !l.status.equals("pending")) return false;
        l.status = approve ? "active" : "rejected";
        l.reject_reason = approve ? "" : (blank(reason) ? "Not approved" : reason);
        if (approve) l.due_date = new Date(System.currentTimeMillis() + LOAN_DAYS * 86_400_000L);
        notify(l.user_id, approve ? "Loan approved" : "Loan rejected", "Your loan request of Ksh. " + money(l.amount)
                + (approve ? " was approved. Repay Ksh. " + money(l.repayment) + " by the due date." : " was rejected: " + l.reject_reason));
        return true;
    }

    // --- claims

    Object postClaim(long uid, String residence, Map<String, String> storedFiles) {
        Account a = need(uid);
        Map<String, Object> e = (Map<String, Object>) checkEligibility(uid);
        if (!(Boolean) e.get("success")) return e;
        if (storedFiles.isEmpty()) return fail("Attach the claim documents");
        Claim c = new Claim();
        c.id = id();
        c.user_id = (int) uid;
        c.burial_place = residence == null ? "" : residence;
        c.burial_permit = storedFiles.getOrDefault("burial_permit", "");
        c.national_id = storedFiles.getOrDefault("national_id", "");
        c.birth_certificate = storedFiles.getOrDefault("birth_certificate", "");
        c.chief_letter = storedFiles.getOrDefault("chief_letter", "");
        c.invoice = storedFiles.getOrDefault("invoice", "");
        claims.add(c);
        notify(uid, "Claim received", "Your claim was received and is pending review.");
        return ok("Your claim has been submitted and is pending review");
    }

    // --- commissions

    double commissionBalance(long uid) {
        double sum = 0;
        for (Referral r : referrals) if (r.referred_by == uid) sum += r.earned_amount;
        for (Withdrawal w : withdrawals) if (w.user_id == uid && !w.status.equals("rejected")) sum -= w.amount;
        return sum;
    }

    Object withdraw(JsonObject body) {
        long uid = (long) num(body, "user_id");
        double amount = num(body, "amount");
        need(uid);
        if (amount <= 0) return fail("Enter an amount more than 0");
        double balance = commissionBalance(uid);
        if (amount > balance) return fail("The amount is more than your commission balance of Ksh. " + money(balance));
        Withdrawal w = new Withdrawal();
        w.id = id();
        w.user_id = (int) uid;
        w.amount = amount;
        w.balance = balance - amount;
        w.mpesa_number = str(body, "mpesa_number");
        w.originator_id = "WD" + w.id;
        withdrawals.add(w);
        return ok("Your withdrawal of Ksh. " + money(amount) + " has been received and is pending");
    }

    // --- notifications

    String markAsRead(int id) {
        for (Notification n : notifications) {
            if (n.id == id) {
                n.read = true;
                return "Notification marked as read";
            }
        }
        return "No such notification";
    }

    Object checkForUpdates(int version, String apkUrl) {
        if (latestVersion <= version) return fail("You have the latest version");
        Map<String, Object> r = ok("Version " + latestVersion + " is available");
        r.put("data", Map.of("version_code", latestVersion, "url", apkUrl));
        return r;
    }
}
