// Stand-in for the app's REST backend (which can't be had), for local runs only.
// Data types of the stand-in: Gson maps their camelCase fields to the snake_case JSON keys.
package stub.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create();

    private Model() {
    }

    /** The content of seed.json. */
    static final class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Resort> resorts = new ArrayList<>();
    }

    static final class Account {
        String email, password;
        User user;
        Contract contract;
        List<ServiceRequest> services = new ArrayList<>();
        List<Invitation> invitees = new ArrayList<>();
    }

    static final class User {
        String name, role, unitNo, contractEndDate, inviteVisitorDiscountPercentage;
    }

    static final class Contract {
        Customer customer;
        String amount, startDate, endDate;
    }

    static final class Customer {
        String name, role, serviceName, email, contactNo;
    }

    /** A resort, also called facility service; its packages are sent on their own route. */
    static final class Resort {
        int id;
        String name, image;
        List<ServicePackage> packages = new ArrayList<>();
    }

    static final class ServicePackage {
        int id;
        String serviceName, price, gender;
    }

    static final class ServiceRequest {
        String id, serviceId, packageId;
        ServicePackage packagee;
        String serviceName, dateTime, details, status, image;
    }

    static final class Invitation {
        int id;
        String noOfVisitor, resortId, visitingDateTime, totalPrice;
        List<Visitor> visitors = new ArrayList<>();
    }

    static final class Visitor {
        String name, idNo, contactNo, gender, price, whoWillPay, packageId;
    }

    /** Body of POST /api/invitees and PUT /api/invitees/{id}. */
    static final class InviteForm {
        String noOfVisitor, resortId, visitingDateTime, subTotal, discount, totalPrice;
        List<Visitor> visitor = new ArrayList<>();
    }

    /** Fields of a form body, with the "image" file part if one was sent. */
    record Form(Map<String, String> fields, String fileName, byte[] file) {
        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }
    }

    record Reply(int status, String contentType, byte[] body) {
        static final Reply NOT_FOUND = message(404, "Not found.");

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object body) {
            return json(200, body);
        }

        static Reply message(int status, String message) {
            return json(status, object("message", message));
        }

        static Reply invalid(Map<String, List<String>> errors) {
            return json(422, object("message", "The given data was invalid.", "errors", errors));
        }
    }

    /** A JSON object from alternating keys and values; keeps the order and allows null values. */
    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }
}
