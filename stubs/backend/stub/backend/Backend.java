// Stand-in for the app's REST backend (which can't be had), for local runs only.
// The data and rules of the stand-in; every public step is synchronized on this object.
package stub.backend;

import stub.backend.Model.Account;
import stub.backend.Model.Form;
import stub.backend.Model.InviteForm;
import stub.backend.Model.Invitation;
import stub.backend.Model.Reply;
import stub.backend.Model.Resort;
import stub.backend.Model.Seed;
import stub.backend.Model.ServicePackage;
import stub.backend.Model.ServiceRequest;
import stub.backend.Model.Visitor;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stub.backend.Model.object;

final class Backend {

    /** The app's "yyyy-MM-dd hh:mm aa" (SimpleDateFormat, Locale.US) in java.time terms. */
    private static final DateTimeFormatter DATE_TIME = new DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .appendPattern("uuuu-MM-dd hh:mm a")
            .toFormatter(Locale.US)
            .withResolverStyle(ResolverStyle.STRICT);
    private static final Set<String> LOCKED_STATUSES = Set.of("Completed", "Pending");
    private static final String LOCKED = "This request can no longer be changed.";

    private final List<Account> accounts;
    private final List<Resort> resorts;
    private final String baseUrl;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextInvitationId = 1;

    Backend(Seed seed, String baseUrl) {
        this.accounts = seed.accounts;
        this.resorts = seed.resorts;
        this.baseUrl = baseUrl;
        // Fill in what the seed leaves to be derived: names, packages, prices, counts and totals.
        for (Account account : accounts) {
            if (account.contract != null) {
                account.contract.endDate = account.user.contractEndDate;
            }
            for (ServiceRequest request : account.services) {
                Resort resort = resort(request.serviceId);
                request.serviceName = resort.name;
                request.packagee = servicePackage(resort, request.packageId);
            }
            for (Invitation invitation : account.invitees) {
                price(account, invitation);
                nextInvitationId = Math.max(nextInvitationId, invitation.id + 1);
            }
        }
    }

    synchronized List<String> signIns() {
        return accounts.stream()
                .map(a -> a.email + " / " + a.password + " (" + a.user.role + ")").toList();
    }

    /** The account a bearer token was handed out for, or null. */
    synchronized Account account(String token) {
        String email = token == null ? null : sessions.get(token);
        return accounts.stream().filter(a -> a.email.equals(email)).findFirst().orElse(null);
    }

    synchronized byte[] image(String name) {
        return images.get(name);
    }

    synchronized Reply login(Form form) {
        String email = form.field("email");
        String password = form.field("password");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (email.isEmpty()) {
            error(errors, "email", "The email field is required.");
        }
        if (password.isEmpty()) {
            error(errors, "password", "The password field is required.");
        }
        if (!errors.isEmpty()) {
            return Reply.invalid(errors);
        }
        Account account = accounts.stream()
                .filter(a -> a.email.equalsIgnoreCase(email) && a.password.equals(password))
                .findFirst().orElse(null);
        if (account == null) {
            return Reply.invalid(Map.of("email", List.of("These credentials do not match our records.")));
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.email);
        return Reply.ok(object("message", "Login successful.",
                "data", object("token", token, "user", account.user)));
    }

    synchronized Reply profile(Account account) {
        return Reply.ok(object("message", "Profile.", "data", object("user", account.user)));
    }

    synchronized Reply contract(Account account) {
        return Reply.ok(object("data", account.contract));
    }

    synchronized Reply services(Account account) {
        return Reply.ok(object("data", account.services));
    }

    synchronized Reply updateService(Account account, String id, Form form) {
        ServiceRequest request = serviceRequest(account, id);
        if (request == null) {
            return Reply.NOT_FOUND;
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (LOCKED_STATUSES.contains(request.status)) {
            error(errors, "status", LOCKED);
        }
        Resort resort = resort(form.field("service_id"));
        ServicePackage servicePackage = resort == null ? null : servicePackage(resort, form.field("package_id"));
        if (resort == null) {
            error(errors, "service_id", "The selected service is invalid.");
        }
        if (servicePackage == null) {
            error(errors, "package_id", "The selected package is invalid.");
        }
        checkDateTime(errors, "date_time", form.field("date_time"));
        if (!errors.isEmpty()) {
            return Reply.invalid(errors);
        }
        request.serviceId = String.valueOf(resort.id);
        request.serviceName = resort.name;
        request.packageId = String.valueOf(servicePackage.id);
        request.packagee = servicePackage;
        request.details = form.field("details");
        request.dateTime = form.field("date_time");
        if (form.file() != null && form.file().length > 0) {
            String name = UUID.randomUUID() + extension(form.fileName());
            images.put(name, form.file());
            request.image = baseUrl + "images/" + name;
        }
        return Reply.ok(object("message", "Service request updated."));
    }

    synchronized Reply deleteService(Account account, String id) {
        ServiceRequest request = serviceRequest(account, id);
        if (request == null) {
            return Reply.NOT_FOUND;
        }
        if (LOCKED_STATUSES.contains(request.status)) {
            return Reply.invalid(Map.of("status", List.of(LOCKED)));
        }
        account.services.remove(request);
        return Reply.ok(object("message", "Service request deleted."));
    }

    synchronized Reply facilityServices() {
        return Reply.ok(object("resort", resorts.stream()
                .map(r -> object("id", r.id, "name", r.name, "image", r.image)).toList()));
    }

    synchronized Reply packages(String resortId) {
        Resort resort = resort(resortId);
        return resort == null ? Reply.NOT_FOUND : Reply.ok(object("data", resort.packages));
    }

    synchronized Reply invitees(Account account) {
        String today = LocalDate.now().toString();
        long todayCount = account.invitees.stream()
                .filter(i -> i.visitingDateTime.startsWith(today + " ")).count();
        return Reply.ok(object("data", object(
                "total_invitees", account.invitees.size(),
                "today_invitees", todayCount,
                "invitees", object("data", account.invitees))));
    }

    synchronized Reply invite(Account account, InviteForm form) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        Resort resort = resort(form.resortId);
        if (resort == null) {
            error(errors, "resort_id", "The selected resort is invalid.");
        }
        checkDateTime(errors, "visiting_date_time", form.visitingDateTime);
        List<Visitor> visitors = form.visitor == null ? List.of() : form.visitor;
        if (visitors.isEmpty()) {
            error(errors, "visitor", "At least one visitor is required.");
        } else if (!Integer.valueOf(visitors.size()).equals(amount(form.noOfVisitor))) {
            error(errors, "no_of_visitor", "The number of visitors does not match.");
        }
        for (int i = 0; i < visitors.size(); i++) {
            Visitor visitor = visitors.get(i);
            String prefix = "visitor." + i + ".";
            if (visitor.name == null || visitor.name.isBlank()) {
                error(errors, prefix + "name", "The name field is required.");
            }
            if (visitor.idNo == null || visitor.idNo.trim().length() < 10) {
                error(errors, prefix + "id_no", "The ID must be at least 10 characters.");
            }
            if (resort == null || packageFor(resort, visitor) == null) {
                error(errors, prefix + "package_id", "The selected package is invalid.");
            }
        }
        if (!errors.isEmpty()) {
            return Reply.invalid(errors);
        }
        Invitation invitation = new Invitation();
        invitation.resortId = String.valueOf(resort.id);
        invitation.visitingDateTime = form.visitingDateTime.trim();
        invitation.visitors = new ArrayList<>(visitors);
        int subTotal = price(account, invitation);
        int discount = discount(account, subTotal);
        if (!Integer.valueOf(subTotal).equals(amount(form.subTotal))
                || !Integer.valueOf(discount).equals(amount(form.discount))
                || !Integer.valueOf(subTotal - discount).equals(amount(form.totalPrice))) {
            return Reply.invalid(Map.of("total_price", List.of("The total does not match the packages.")));
        }
        invitation.id = nextInvitationId++;
        account.invitees.add(invitation);
        return Reply.ok(object("message", "Invitation sent."));
    }

    synchronized Reply updateInvitation(Account account, String id, InviteForm form) {
        Invitation invitation = invitation(account, id);
        if (invitation == null) {
            return Reply.NOT_FOUND;
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        checkDateTime(errors, "visiting_date_time", form.visitingDateTime);
        if (!errors.isEmpty()) {
            return Reply.invalid(errors);
        }
        invitation.visitingDateTime = form.visitingDateTime.trim();
        return Reply.ok(object("message", "Invitation updated."));
    }

    synchronized Reply deleteInvitation(Account account, String id) {
        Invitation invitation = invitation(account, id);
        if (invitation == null) {
            return Reply.NOT_FOUND;
        }
        account.invitees.remove(invitation);
        return Reply.ok(object("message", "Invitation deleted."));
    }

    /**
     * Sets each visitor's price from its package and the invitation's visitor count and total;
     * returns the sub-total, the sum of the prices of the visitors who pay.
     */
    private int price(Account account, Invitation invitation) {
        Resort resort = resort(invitation.resortId);
        int subTotal = 0;
        for (Visitor visitor : invitation.visitors) {
            visitor.price = packageFor(resort, visitor).price;
            if ("paid".equalsIgnoreCase(visitor.whoWillPay)) {
                subTotal += Integer.parseInt(visitor.price);
            }
        }
        invitation.noOfVisitor = String.valueOf(invitation.visitors.size());
        invitation.totalPrice = String.valueOf(subTotal - discount(account, subTotal));
        return subTotal;
    }

    private static int discount(Account account, int subTotal) {
        return subTotal * Integer.parseInt(account.user.inviteVisitorDiscountPercentage) / 100;
    }

    private Resort resort(String id) {
        return resorts.stream()
                .filter(r -> String.valueOf(r.id).equals(trim(id))).findFirst().orElse(null);
    }

    private static ServicePackage servicePackage(Resort resort, String id) {
        return resort.packages.stream()
                .filter(p -> String.valueOf(p.id).equals(trim(id))).findFirst().orElse(null);
    }

    /** The visitor's package if it belongs to the resort and matches the visitor's gender. */
    private static ServicePackage packageFor(Resort resort, Visitor visitor) {
        ServicePackage servicePackage = servicePackage(resort, visitor.packageId);
        return servicePackage != null && servicePackage.gender.equalsIgnoreCase(trim(visitor.gender))
                ? servicePackage : null;
    }

    private static ServiceRequest serviceRequest(Account account, String id) {
        return account.services.stream().filter(r -> r.id.equals(id)).findFirst().orElse(null);
    }

    private static Invitation invitation(Account account, String id) {
        return account.invitees.stream()
                .filter(i -> String.valueOf(i.id).equals(id)).findFirst().orElse(null);
    }

    private static void checkDateTime(Map<String, List<String>> errors, String field, String value) {
        String label = field.replace('_', ' ');
        if (value == null || value.isBlank()) {
            error(errors, field, "The " + label + " field is required.");
            return;
        }
        try {
            DATE_TIME.parse(value.trim());
        } catch (DateTimeParseException e) {
            error(errors, field, "The " + label + " does not match the format yyyy-MM-dd hh:mm aa.");
        }
    }

    private static void error(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, f -> new ArrayList<>()).add(message);
    }

    /** A whole amount sent as text ("250" or "250.00"), or null if it is not one. */
    private static Integer amount(String text) {
        try {
            return new BigDecimal(trim(text)).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    /** The file name's extension such as ".jpg", or "" if it has none. */
    private static String extension(String fileName) {
        return fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
    }

    private static String trim(String text) {
        return text == null ? "" : text.trim();
    }
}
