// Replacement for the app's web service Service1.svc, which can't be had: a small working server on the JDK's
// HTTP server with org.json. It speaks the app's transport (encrypted envelope, see HttpClient) and protocol
// (paths, wrapper keys, "<path>Result" answers) and keeps its state in memory: accounts, verification codes,
// the entries of the 12 kinds (stored and returned verbatim), backups and feedback.
// The e-mails it would send go to stdout and to a mail file.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SafeBoxService {

    // The transport cipher shared with the app's HttpClient (AES/CBC/PKCS5Padding).
    static final String TRANSPORT_KEY = "Sb7Transport#Key";
    static final String TRANSPORT_IV = "Sb7Transport#Iv0";

    // The 12 kinds: wrapper, id key, list key, then the paths getAll, getSingle, create, modify, delete.
    private static final String[][] KINDS = {
        {"bankAccountData", "BankAccountid", "BankAccountEntries", "getAllBankAccountEntries",
            "getSingleBankAccountEntry", "createBankAccountEntry", "modifyBankAccountEntry", "deleteBankAccountEntry"},
        {"computerData", "Computerid", "ComputerEntries", "getAllComputerEntries",
            "getSingleComputerEntry", "createComputerEntry", "modifyComputerEntry", "deleteComputerEntry"},
        {"creditCardData", "CreditCardId", "CreditCardEntries", "getAllCreditCardEntries",
            "getSingleCreditCardEntry", "createCreditCardEntry", "modifyCreditCardEntry", "deleteCreditCardEntry"},
        {"debitCardData", "DebitCardId", "DebitCardEntries", "getAllDebitCardEntries",
            "getSingleDebitCardEntry", "createDebitCardEntry", "modifyDebitCardEntry", "deleteDebitCardEntry"},
        {"eFormsData", "EFormsId", "EFormsEntries", "getAllEFormsEntries",
            "getSingleEFormsEntry", "createEFormsEntry", "modifyEFormsEntry", "deleteEFormsEntry"},
        {"eShopsData", "EShopsId", "EShopsEntries", "getAllEShopsEntries",
            "getSingleEShopsEntry", "createEShopsEntry", "modifyEShopsEntry", "deleteEShopsEntry"},
        {"eBankingData", "EBankingId", "EBankingEntries", "getAllEBankingEntries",
            "getSingleEBankingEntry", "createEBankingEntry", "modifyEBankingEntry", "deleteEBankingEntry"},
        {"emailData", "EMailsId", "EMailsEntries", "getAllEmailsEntries",
            "getSingleEmailEntry", "createEMailEntry", "modifyEMailEntry", "deleteEMailEntry"},
        {"mbankingData", "MbankingId", "MbankingEntries", "getAllMbankingEntries",
            "getSingleMbankingEntry", "createMbankingEntry", "modifyMbankingEntry", "deleteMbankingEntry"},
        {"networkingData", "NetworkingId", "NetworkingEntries", "getAllNetworkingEntries",
            "getSingleNetworkingEntry", "createNetworkingEntry", "modifyNetworkingEntry", "deleteNetworkingEntry"},
        {"otherDetailsData", "OtherDetailsId", "OtherDetailsEntries", "getAllOtherDetailsEntries",
            "getSingleOtherDetailEntry", "createOtherDetailEntry", "modifyOtherDetailEntry", "deleteOtherDetailEntry"},
        {"webAccountData", "WebAccountId", "WebAccountsEntries", "getAllWebAccountEntries",
            "getSingleWebAccountEntry", "createWebAccountEntry", "modifyWebAccountEntry", "deleteWebAccountEntry"},
    };
    private static final List<String> ACCOUNT_PATHS = List.of("SignUp", "SignIn", "verifySignInVerificationCode",
            "forgetPassword", "changePassword", "getTermsAndConditions", "verificationCodeRequest", "verificationCodeVerify",
            "sendVerificationCodeForBackUpOrRestore", "verifyVerificationCodeAndTakeBackUp",
            "verifyVerificationCodeAndrestoreBackUp", "feedback");
    private static final int GET_ALL = 3, GET_SINGLE = 4, CREATE = 5, MODIFY = 6, DELETE = 7;
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private record Account(String password, String mobile, String address, String randomString) {}
    private record Entry(String email, String[] kind, JSONObject fields) {}

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final Map<String, String> backups = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    // Seeded with the clock so that ids stay fresh across restarts (the phone keeps its rows by id).
    private long lastId = System.currentTimeMillis();
    private final int minVersion;
    private final Path mailFile;
    private HttpServer server;

    private SafeBoxService(int minVersion, Path mailFile) {
        this.minVersion = minVersion;
        this.mailFile = mailFile;
    }

    public static SafeBoxService start(int port, int minVersion, Path mailFile) throws IOException {
        SafeBoxService service = new SafeBoxService(minVersion, mailFile);
        service.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        service.server.createContext("/", service::exchange);
        service.server.start();
        return service;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test helper: the last code mailed to that e-mail. */
    public synchronized String lastCode(String email) {
        return codes.get(email);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int minVersion = args.length > 1 ? Integer.parseInt(args[1]) : 42;
        Path mailFile = Paths.get(args.length > 2 ? args[2] : "safebox-mail.log");
        SafeBoxService service = start(port, minVersion, mailFile);
        System.out.println("Service1.svc replacement at http://127.0.0.1:" + service.port()
                + " (mails to " + mailFile.toAbsolutePath() + ")");
    }

    /* ---------------------------------------------------------------- transport */

    private void exchange(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = new JSONObject(crypt(Cipher.DECRYPT_MODE, new JSONObject(body).getString("EncryptedRequest")));
            String path = lastSegment(exchange.getRequestURI().getPath());
            if (!known(path))
                path = lastSegment(request.optString("URL"));
            Object result = handle(path, new JSONObject(request.getString("JsonPacket")));
            String resultKey = Character.toLowerCase(path.charAt(0)) + path.substring(1) + "Result";
            reply = crypt(Cipher.ENCRYPT_MODE, new JSONObject().put(resultKey, result).toString()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = ("Bad request: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Encrypts text to Base64, or decrypts Base64 to text, with the transport key and IV. */
    static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(TRANSPORT_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(TRANSPORT_IV.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE)
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean known(String path) {
        return ACCOUNT_PATHS.contains(path) || kindRoute(path) != null;
    }

    /** The kind row and the operation index of a kind path, or null. */
    private static int[] kindRoute(String path) {
        for (int k = 0; k < KINDS.length; k++)
            for (int op = GET_ALL; op <= DELETE; op++)
                if (KINDS[k][op].equals(path))
                    return new int[] {k, op};
        return null;
    }

    /* ---------------------------------------------------------------- endpoints */

    private synchronized Object handle(String path, JSONObject packet) throws Exception {
        switch (path) {
            case "SignUp": return signUp(in(packet, "signUpInputData"));
            case "SignIn": return signIn(in(packet, "signInInputData"));
            case "verifySignInVerificationCode": return verifySignIn(in(packet, "signInVerificationCodeInput"));
            case "forgetPassword": return forgetPassword(in(packet, "forgetPasswordInputData"));
            case "changePassword": return changePassword(in(packet, "changePasswordInputData"));
            case "getTermsAndConditions": return TERMS;
            case "verificationCodeRequest": return sendCode(in(packet, "verificationCodeRequestInputData"), "200");
            case "verificationCodeVerify": return verifyCode(in(packet, "verificationCodeVerifyInputData"));
            case "sendVerificationCodeForBackUpOrRestore": return sendCode(in(packet, "backUpData"), "300");
            case "verifyVerificationCodeAndTakeBackUp": return takeBackUp(in(packet, "backUpData"));
            case "verifyVerificationCodeAndrestoreBackUp": return restoreBackUp(in(packet, "backUpData"));
            case "feedback": return feedback(in(packet, "feedbackInputData"));
        }
        int[] route = kindRoute(path);
        if (route == null)
            return error("Unknown service: " + path);
        String[] kind = KINDS[route[0]];
        return entryCall(kind, route[1], in(packet, kind[0]));
    }

    private JSONObject signUp(JSONObject in) throws Exception {
        String email = email(in), password = in.optString("Password");
        if (tooOld(in))
            return answer("210", "errMessage", "Please update the app to the latest version.");
        if (email.isEmpty() || password.isEmpty())
            return error("E-mail and password are required.");
        if (accounts.containsKey(email))
            return error("An account with this e-mail already exists.");
        accounts.put(email, new Account(password, in.optString("Mobile"), in.optString("Address"), randomText(32)));
        return success("Your account has been created. Please sign in.");
    }

    private JSONObject signIn(JSONObject in) throws Exception {
        if (tooOld(in))
            return answer("210", "errMessage", "Please update the app to the latest version.");
        Account account = accounts.get(email(in));
        if (account == null || !account.password().equals(in.optString("Password")))
            return error("The e-mail or password is wrong.");
        if ("2".equals(in.optString("NeedToVerify")))
            return session(email(in), account);
        return answer("300", "successMessage", mailCode(email(in)));
    }

    private JSONObject verifySignIn(JSONObject in) throws Exception {
        Account account = accounts.get(email(in));
        if (account == null || !account.password().equals(in.optString("Password")) || !codeMatches(in))
            return error("The verification code is wrong.");
        return session(email(in), account);
    }

    private JSONObject forgetPassword(JSONObject in) throws Exception {
        if (tooOld(in))
            return answer("210", "errMessage", "Please update the app to the latest version.");
        Account account = accounts.get(email(in));
        if (account == null)
            return error("No account with this e-mail.");
        mail(email(in), "Your password is " + account.password());
        return success("Your password has been sent to your e-mail.");
    }

    private JSONObject changePassword(JSONObject in) throws Exception {
        Account account = accounts.get(email(in));
        String newPassword = in.optString("NewPassword");
        if (account == null || !account.password().equals(in.optString("OldPassword")))
            return error("The old password is wrong.");
        if (newPassword.isEmpty())
            return error("The new password is empty.");
        accounts.put(email(in), new Account(newPassword, account.mobile(), account.address(), account.randomString()));
        return success("Your password has been changed.");
    }

    private JSONObject sendCode(JSONObject in, String status) throws Exception {
        if (!authorised(in))
            return error("The e-mail or password is wrong.");
        return answer(status, "successMessage", mailCode(email(in)));
    }

    private JSONObject verifyCode(JSONObject in) throws Exception {
        if (!authorised(in) || !codeMatches(in))
            return error("The verification code is wrong.");
        return success("The verification code is right.");
    }

    private JSONObject takeBackUp(JSONObject in) throws Exception {
        if (!authorised(in) || !codeMatches(in))
            return error("The verification code is wrong.");
        if (!in.has("Data"))
            return error("There is no backup data.");
        backups.put(email(in), in.getString("Data"));
        return success("Your backup has been stored on the server.");
    }

    private JSONObject restoreBackUp(JSONObject in) throws Exception {
        if (!authorised(in) || !codeMatches(in))
            return error("The verification code is wrong.");
        String data = backups.get(email(in));
        if (data == null)
            return error("There is no backup on the server.");
        return success("Your backup has been found.").put("Data", data);
    }

    private JSONObject feedback(JSONObject in) throws Exception {
        if (in.optString("FeedbackData").isEmpty())
            return error("The feedback is empty.");
        feedback.add(email(in) + ": " + in.getString("FeedbackData"));
        return success("Thank you for your feedback.");
    }

    private JSONObject entryCall(String[] kind, int op, JSONObject in) throws Exception {
        if (!authorised(in))
            return error("The e-mail or password is wrong.");
        String email = email(in);
        if (op == GET_ALL) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Entry> e : entries.entrySet())
                if (e.getValue().email().equals(email) && e.getValue().kind() == kind)
                    list.put(new JSONObject().put("_entryName", e.getValue().fields().optString("EntryDetail"))
                            .put("_entryId", e.getKey()));
            return success("").put(kind[2], list);
        }
        if (op == CREATE) {
            String id = String.valueOf(++lastId);
            entries.put(id, new Entry(email, kind, fields(in, kind)));
            return success("Record created.").put("ReturnedID", id);
        }
        String id = in.optString(kind[1]);
        Entry entry = entries.get(id);
        if (entry == null || !entry.email().equals(email) || entry.kind() != kind)
            return error("No such entry on the server.");
        if (op == GET_SINGLE) {
            JSONObject result = new JSONObject(entry.fields().toString()).put(kind[1], id);
            return result.put("statusCode", "200");
        }
        if (op == MODIFY) {
            entries.put(id, new Entry(email, kind, fields(in, kind)));
            return success("Record modified.");
        }
        entries.remove(id);
        return success("Record deleted.");
    }

    /* ---------------------------------------------------------------- helpers */

    /** The request's wrapped object; a missing one reads as empty, so the checks below answer it. */
    private static JSONObject in(JSONObject packet, String wrapper) {
        JSONObject in = packet.optJSONObject(wrapper);
        return in != null ? in : new JSONObject();
    }

    private static String email(JSONObject in) {
        return in.optString("Email").trim();
    }

    private boolean tooOld(JSONObject in) {
        try {
            return Integer.parseInt(in.optString("VersionCode", "0").trim()) < minVersion;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private boolean authorised(JSONObject in) {
        Account account = accounts.get(email(in));
        return account != null && account.password().equals(in.optString("EmailPassword"));
    }

    private boolean codeMatches(JSONObject in) {
        String code = codes.get(email(in));
        return code != null && code.equals(in.optString("VerificationCode").trim());
    }

    /** The fields of an entry as the app sent them, without the account values and the id. */
    private static JSONObject fields(JSONObject in, String[] kind) throws Exception {
        JSONObject fields = new JSONObject(in.toString());
        for (String key : new String[] {"Email", "EmailPassword", "RandomString", kind[1]})
            fields.remove(key);
        return fields;
    }

    private static JSONObject session(String email, Account account) throws Exception {
        return success("").put("Email", email).put("Password", account.password())
                .put("RandomString", account.randomString());
    }

    private String mailCode(String email) throws IOException {
        String code = randomText(5);
        codes.put(email, code);
        mail(email, "Your verification code is " + code);
        return "A verification code has been sent to " + email + ".";
    }

    private void mail(String email, String text) throws IOException {
        String line = "MAIL to " + email + ": " + text;
        System.out.println(line);
        Files.writeString(mailFile, line + System.lineSeparator(), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private String randomText(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++)
            text.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        return text.toString();
    }

    private static JSONObject answer(String status, String key, String message) throws Exception {
        return new JSONObject().put("statusCode", status).put(key, message);
    }

    private static JSONObject success(String message) throws Exception {
        return answer("200", "successMessage", message);
    }

    private static JSONObject error(String message) throws Exception {
        return answer("400", "errMessage", message);
    }

    private static final String TERMS = "<html><body><h3>Terms and conditions</h3>"
            + "<p>This service keeps your account, your entries and your backups only while it runs.</p>"
            + "<p>Entries and backups reach it already encrypted on your phone; it stores them as they come "
            + "and cannot read them. Part of every entry stays on your phone only.</p>"
            + "<p>Verification codes and forgotten passwords are written to the service's mail log.</p>"
            + "</body></html>";
}
