/*
 * Drives the visitor screens (list, detail, edit, delete and invite) in a running activity,
 * answering each HTTP route with canned JSON and checking the views, dialogs and request bodies
 * that result. The helpers build invitation JSON from the fixed visitors ALI and MONA, open a
 * screen from the drawer and find rows in the list and invite RecyclerViews. Each test gets a
 * TestScheduler as the computation scheduler, so invite-row text only reaches the adapter's
 * visitor list once a test advances that clock and then idles. The last group checks getGender,
 * isValidID, checkVisitorsID and getDiscountInfo directly, without opening a screen.
 */
package com.app.laplage

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.model.Data
import com.app.laplage.model.Visitor
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.checkVisitorsID
import com.app.laplage.util.getGender
import com.app.laplage.util.isValidID
import com.app.laplage.view.VisitorListAdapter
import com.app.laplage.view.fragment.VisitorInviteFragment
import com.app.mangrove.view.InviteVisitorListAdapter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class VisitorJobsTest : AppTest() {

    /** The clock of the invite rows' debounced text fields. */
    private val clock = TestScheduler()

    @Before
    fun useTestClock() {
        // The handler is consulted whenever a stream asks for the computation scheduler, so it is
        // installed before any screen is launched; streams then move only when a test calls
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun resetRx() {
        // Drops the handler so later tests in the same JVM get real schedulers again.
        RxJavaPlugins.reset()
    }

    // The visitor list and its rows' buttons

    @Test
    fun listShowsTheCountsAndEachInvitation() {
        // The totals come from listJson, whose total_invitees 3 and today_invitees 1 are fixed,
        // not from the number of invitations passed; here the 3 only happens to match the id.
        openList(invitation(3, FUTURE))
        assertEquals("3", text(R.id.tv_total))
        assertEquals("1", text(R.id.tv_today))
        // Every invitation() carries no_of_visitor "2", so each row shows 2 whatever its id.
        assertEquals("Number of visitors: 2", rowText(row(0), R.id.tv_no_of_visitors))
        assertEquals("Date and time: $FUTURE", rowText(row(0), R.id.tv_date))
    }

    @Test
    fun editAndDeleteShowOnlyForAVisitStillToCome() {
        // The first row's visit lies in the past and the second's, FUTURE, in 2099, so only the
        // second may be changed.
        openList(invitation(1, "2025-07-12 10:00 AM"), invitation(3, FUTURE))
        fun buttons(row: View) = listOf(R.id.btn_edit, R.id.btn_delete).map { row.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.GONE), buttons(row(0)))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), buttons(row(1)))
        // A row recycled from a past visit to one still to come shows them again.
        val adapter = rows().adapter as VisitorListAdapter
        // A fresh holder bound first to the past row and then to the future one proves binding
        // sets the buttons' visibility both ways, not only hiding them.
        val holder = adapter.onCreateViewHolder(rows(), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(listOf(View.GONE, View.GONE), buttons(holder.itemView))
        adapter.onBindViewHolder(holder, 1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), buttons(holder.itemView))
    }

    // View

    @Test
    fun viewShowsTheInvitationAndEachVisitor() {
        openList(invitation(3, FUTURE))
        clickIn(row(0), R.id.btn_view)
        assertEquals(R.id.visitor_detail, destination())
        assertEquals("Number of visitors: 2", text(R.id.tv_no_of_visitors))
        assertEquals("Date and time: $FUTURE", text(R.id.tv_date))
        // The rows' data binding fills them on the next frame.
        waitFor { rows().childCount == 2 && rowText(row(0), R.id.tv_name).isNotEmpty() }
        // Reads five fields from each of the two rows in the same order as the expected lists,
        // which copy ALI and MONA.
        val shown = (0..1).map { i ->
            listOf(R.id.tv_name, R.id.tv_id_no, R.id.tv_contact, R.id.tv_gender_value, R.id.tv_price_value)
                .map { rowText(row(i), it) }
        }
        assertEquals(
            listOf(
                listOf("Ali Hassan", "1234567890", "+15550101", "male", "120"),
                listOf("Mona Hassan", "0987654321", "+15550102", "female", "100")
            ),
            shown
        )
    }

    // Edit

    @Test
    fun editChangesTheDateThroughThePickerAndReturnsToTheList() {
        openList(invitation(3, FUTURE))
        clickIn(row(0), R.id.btn_edit)
        assertEquals(R.id.visitor_edit, destination())
        // The edit form is prefilled from the clicked invitation, and the visitor count cannot be
        // changed there.
        assertEquals(FUTURE, text(R.id.et_visitors_time))
        assertEquals("2", text(R.id.et_visitors_num))
        assertFalse(activity.findViewById<View>(R.id.et_visitors_num).isEnabled)
        // Months are zero-based, so 5 is June; 14:30 appears as 02:30 PM, the same hh:mm AM/PM
        // form as FUTURE.
        pickDateTime(2099, 5, 1, 14, 30)
        assertEquals("2099-06-01 02:30 PM", text(R.id.et_visitors_time))

        // Both replies are set before submitting; the list reply already carries the new date, so
        // the row checked below shows the edited value.
        answer("PUT /api/invitees/3", """{"message":"Invitation updated."}""")
        answer("GET /api/invitees", listJson(invitation(3, "2099-06-01 02:30 PM")))
        click(R.id.btn_submit)
        waitFor { destination() == R.id.visitor_list && rows().childCount == 1 }
        assertEquals("Invitation updated.", dialogMessage())
        // The PUT body holds only the date, in the same text form the field shows.
        assertEquals("""{"visiting_date_time":"2099-06-01 02:30 PM"}""", sent("PUT /api/invitees/3").body.readUtf8())
        assertEquals("Date and time: 2099-06-01 02:30 PM", rowText(row(0), R.id.tv_date))
    }

    @Test
    fun editShowsTheServersFieldErrorsAndRefusesAnEmptyDate() {
        openList(invitation(3, FUTURE))
        clickIn(row(0), R.id.btn_edit)
        // A 422 with a per-field errors map; the dialog lists each message followed by a newline,
        // hence the trailing newline in the expected text.
        answer("PUT /api/invitees/3", """{"errors":{"visiting_date_time":["The date is not valid."]}}""", 422)
        click(R.id.btn_submit)
        waitFor { dialogMessage() != null }
        assertEquals("The date is not valid.\n", dialogMessage())
        assertEquals(R.id.visitor_edit, destination())
        // A failure without field errors, or with an empty body, is shown too.
        listOf("""{"message":"Server Error"}""", "").forEach { body ->
            ShadowDialog.getLatestDialog().dismiss()
            // One pass uses a message-only 500 body, the other an empty one.
            answer("PUT /api/invitees/3", body, 500)
            click(R.id.btn_submit)
            waitFor { dialogMessage() != null }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_include).visibility)
        }

        ShadowDialog.getLatestDialog().dismiss()
        // The request count is taken before the empty-date submit; finding it unchanged afterwards
        // proves the form check stops the submit before any request goes out.
        val requests = server.requestCount
        activity.findViewById<EditText>(R.id.et_visitors_time).setText("")
        click(R.id.btn_submit)
        assertEquals("Please fill in all the fields.", dialogMessage())
        assertEquals(requests, server.requestCount)
    }

    // Delete

    @Test
    fun deleteAsksThenShowsTheServersMessageAndRemovesTheRow() {
        openList(invitation(3, FUTURE), invitation(4, "2099-04-01 09:00 AM"))
        answer("DELETE /api/invitees/3", """{"message":"Invitation deleted."}""")
        clickIn(row(0), R.id.btn_delete)
        assertEquals("Do you want to delete this entry?", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        waitFor { dialogMessage() == "Invitation deleted." && rows().childCount == 1 }
        // sent fails the test if no DELETE arrives, so calling it alone is the check that the
        // request was made.
        sent("DELETE /api/invitees/3")
        // Only invitation 4's row remains, now at position 0.
        assertEquals("Date and time: 2099-04-01 09:00 AM", rowText(row(0), R.id.tv_date))
    }

    // Invite

    @Test
    fun inviteSendsTheRowsWithTheDiscountAndOpensTheList() {
        // Two rows: Ali is male and the sender pays, Mona keeps the default female package and the
        // visitor pays.
        openInvite(2)
        fill(0, "Ali Hassan", "1234567890", "5550101")
        clickIn(inviteRow(0), R.id.checkbox_male)
        clickIn(inviteRow(0), R.id.cb_sender_pay)
        fill(1, "Mona Hassan", "0987654321", "5550102")
        clickIn(inviteRow(1), R.id.cb_visitor_pay)
        // Three seconds lets every debounced field emit; idle then runs the main-thread work that
        // stores the values in the visitor list.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        // Month 2 is March, so the pick gives 2099-03-05 11:00 AM, which equals FUTURE.
        pickDateTime(2099, 2, 5, 11, 0)

        answer("POST /api/invitees", """{"message":"Invitation sent."}""")
        answer("GET /api/invitees", listJson(invitation(5, FUTURE)))
        click(R.id.btn_submit)
        waitFor { destination() == R.id.visitor_list && rows().childCount == 1 }
        assertEquals("Invitation sent.", dialogMessage())
        assertEquals("Date and time: $FUTURE", rowText(row(0), R.id.tv_date))

        // Expected: sub_total is 120, Ali's price alone, as Mona's 100 is paid by the visitor; the
        // ten percent the signed-in user gets (see the discount test) makes discount 12 and total
        // 108. resort_id 1 is the first resort, selected by default.
        val body = JSONObject(sent("POST /api/invitees").body.readUtf8())
        assertEquals(
            listOf("2", "1", FUTURE, "120", "12", "108"),
            listOf("no_of_visitor", "resort_id", "visiting_date_time", "sub_total", "discount", "total_price")
                .map { body.getString(it) }
        )
        // The typed mobile numbers go out with +1 in front, and the payment choices become "paid"
        // for the sender and "free" for the visitor.
        val visitors = body.getJSONArray("visitor")
        val fields = listOf("name", "id_no", "contact_no", "gender", "price", "who_will_pay", "package_id")
        assertEquals(
            listOf(
                listOf("Ali Hassan", "1234567890", "+15550101", "male", "120", "paid", "1"),
                listOf("Mona Hassan", "0987654321", "+15550102", "female", "100", "free", "2")
            ),
            (0..1).map { i -> fields.map { visitors.getJSONObject(i).getString(it) } }
        )
    }

    @Test
    fun inviteAlertsAShortIdAndRefusesARowWithoutNameOrId() {
        openInvite(1)
        pickDateTime(2099, 2, 5, 11, 0)
        // A five-character ID with empty name and mobile.
        fill(0, "", "12345", "")
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        assertEquals("The ID must be at least 10 characters.", dialogMessage())
        // The short ID is not stored in the visitor, so id_no stays null.
        assertNull(inviteVisitor(0).id_no)
        ShadowDialog.getLatestDialog().dismiss()

        // Now a name is given but the ID is empty, which the submit must refuse.
        fill(0, "Ali Hassan", "", "")
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        val requests = server.requestCount
        click(R.id.btn_submit)
        assertEquals("Please fill in all the fields.", dialogMessage())
        assertEquals(requests, server.requestCount)
    }

    @Test
    fun aRowIsPricedByItsGendersPackageOfTheChosenResort() {
        openInvite(1)
        val row = inviteRow(0)
        // Price, gender and package of row 0 followed by the states of both boxes; before any
        // click only the first three are compared.
        fun shown() = listOf(
            rowText(row, R.id.et_pay), inviteVisitor(0).gender, inviteVisitor(0).package_id,
            row.findViewById<CheckBox>(R.id.checkbox_female).isChecked,
            row.findViewById<CheckBox>(R.id.checkbox_male).isChecked
        )
        // Without a choice the row takes the female package.
        assertEquals(listOf("100", "female", "2"), shown().take(3))
        // The boxes act as one choice: checking one clears the other, and price and package follow
        // the resort's package for that gender (male 120 and id 1, female 100 and id 2, from
        // openInvite).
        clickIn(row, R.id.checkbox_male)
        assertEquals(listOf("120", "male", "1", false, true), shown())
        clickIn(row, R.id.checkbox_female)
        assertEquals(listOf("100", "female", "2", true, false), shown())
        clickIn(row, R.id.checkbox_male)
        assertEquals(listOf("120", "male", "1", false, true), shown())
        // Another resort prices the row by its own package for the same gender.
        activity.findViewById<Spinner>(R.id.sp_resorts).setSelection(1)
        waitFor { rowText(inviteRow(0), R.id.et_pay) == "250" }
        assertEquals("3", inviteVisitor(0).package_id)
        assertTrue(inviteRow(0).findViewById<CheckBox>(R.id.checkbox_male).isChecked)
    }

    @Test
    fun aRecycledInviteRowShowsItsOwnVisitorAndKeepsEveryChoice() {
        openInvite(2)
        fill(0, "Ali Hassan", "1234567890", "5550101")
        clickIn(inviteRow(0), R.id.checkbox_male)
        clickIn(inviteRow(0), R.id.cb_sender_pay)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        // A row view that showed Ali is bound to a third visitor, who has no entries yet.
        val adapter = inviteRows().adapter as InviteVisitorListAdapter
        // A new holder first bound to position 0 has shown Ali's entries before it is rebound.
        val holder = adapter.onCreateViewHolder(inviteRows(), 0)
        adapter.onBindViewHolder(holder, 0)
        // Raising the count to 3 gives the adapter a third visitor before the holder is bound to
        // position 2.
        activity.findViewById<EditText>(R.id.et_visitors_num).setText("3")
        adapter.onBindViewHolder(holder, 2)
        fun shown(id: Int) = holder.itemView.findViewById<TextView>(id).text.toString()
        // Nothing of Ali's is left in the fields after rebinding.
        assertEquals(listOf("", "", ""), listOf(R.id.et_visitors_name, R.id.et_visitors_id, R.id.et_mobile).map(::shown))
        assertEquals("female", inviteVisitor(2).gender)
        assertTrue(holder.itemView.findViewById<CheckBox>(R.id.checkbox_female).isChecked)
        assertFalse(holder.itemView.findViewById<CheckBox>(R.id.checkbox_male).isChecked)
        // What is typed there is the third visitor's, not Ali's.
        holder.itemView.findViewById<EditText>(R.id.et_visitors_name).setText("Omar Said")
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        // Waits for the list to lay out all three rows after the name has had time to pass the
        // debounce.
        waitFor { inviteRows().childCount == 3 }
        assertEquals(listOf("Ali Hassan", "", "Omar Said"), (0..2).map { inviteVisitor(it).name.orEmpty() })
        // Binding the rows again keeps Ali's choice that the sender pays, and lists each visitor once.
        assertEquals("paid", inviteVisitor(0).who_will_pay)
        assertTrue(inviteRow(0).findViewById<RadioButton>(R.id.cb_sender_pay).isChecked)
        // getData still holds exactly three visitors, so rebinding added no duplicates.
        assertEquals(3, adapter.getData().size)
    }

    // The rules of the invite form

    @Test
    fun getGenderReadsTheCheckedBox() {
        val context = RuntimeEnvironment.getApplication()
        val female = CheckBox(context)
        val male = CheckBox(context)
        female.isChecked = true
        assertEquals("female", getGender(female, male))
        // Checking male must clear female, although the two are plain CheckBoxes tied only through
        // the earlier getGender call.
        male.isChecked = true
        assertFalse(female.isChecked)
        assertEquals("male", getGender(female, male))
    }

    @Test
    fun idsNeedTenCharactersAndTheCheckReportsTheFirstShortOne() {
        // Nine characters fail and ten pass.
        assertFalse(isValidID("123456789"))
        assertTrue(isValidID("1234567890"))
        val context = RuntimeEnvironment.getApplication()
        val valid = Visitor(id_no = "1234567890")
        // No message is returned when every ID is long enough.
        assertEquals("", checkVisitorsID(arrayListOf(valid, valid), context))
        // The second visitor's five-character ID yields the length message.
        assertEquals(
            "The ID must be at least 10 characters.",
            checkVisitorsID(arrayListOf(valid, Visitor(id_no = "12345")), context)
        )
    }

    @Test
    fun discountIsTheUsersWholePercentOfTheSubTotal() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferencesHelper(context)
        prefs.saveObject("user_data", Data(TOKEN, USER))
        // The fragment is only constructed to satisfy the constructor; getDiscountInfo alone is
        // called.
        val adapter = InviteVisitorListAdapter(arrayListOf(), context, VisitorInviteFragment())
        // A ten percent rate: 250 gives 25 and 225; 99 gives 9.9, kept as the whole 9, and 90.
        assertEquals("25" to "225", adapter.getDiscountInfo("250"))
        assertEquals("9" to "90", adapter.getDiscountInfo("99"))
        prefs.saveObject("user_data", Data(TOKEN, USER.copy(invite_visitor_discount_percentage = "0")))
        // A zero rate leaves the sub-total unchanged.
        assertEquals("0" to "250", adapter.getDiscountInfo("250"))
    }

    // Helpers

    private fun openList(vararg invitations: String) {
        answer("GET /api/invitees", listJson(*invitations))
        launchSignedIn()
        openFromDrawer(R.id.visitor_list)
        // Returns only once the list shows one row per invitation passed.
        waitFor { rows().childCount == invitations.size }
    }

    /** Opens the invite screen with its resorts and packages, and asks for [count] visitors. */
    private fun openInvite(count: Int) {
        // Replies for the resort spinner and for both resorts' packages are set before launch so
        // switching resorts later needs no new reply.
        answer("GET /api/facility-services", """{"resort":[{"id":1,"name":"Beach Club","image":null},
            {"id":2,"name":"Spa","image":null}]}""")
        answer("GET /api/facility-services/1/packages", packages(1, "120", 2, "100"))
        answer("GET /api/facility-services/2/packages", packages(3, "250", 4, "220"))
        launchSignedIn()
        openFromDrawer(R.id.visitor_invite)
        waitFor { activity.findViewById<Spinner>(R.id.sp_resorts).adapter != null }
        // Setting the count builds that many rows.
        activity.findViewById<EditText>(R.id.et_visitors_num).setText("$count")
        // The rows are priced once the chosen resort's packages are in.
        waitFor { inviteRows().childCount == count && rowText(inviteRow(0), R.id.et_pay) == "100" }
    }

    /**
     * Fills the three text fields of one invite row; their values reach the visitor list only
     * after the test clock moves.
     */
    private fun fill(row: Int, name: String, id: String, mobile: String) {
        val view = inviteRow(row)
        view.findViewById<EditText>(R.id.et_visitors_name).setText(name)
        view.findViewById<EditText>(R.id.et_visitors_id).setText(id)
        view.findViewById<EditText>(R.id.et_mobile).setText(mobile)
    }

    private fun pickDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // The date dialog comes first; the time dialog opens only after it is confirmed and the
        // main thread idles.
        click(R.id.et_visitors_time)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(year, month, day)
            getButton(BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.rv_visitors)
    private fun row(i: Int): View = rows().getChildAt(i)
    private fun inviteRows() = activity.findViewById<RecyclerView>(R.id.rv_visitor)
    private fun inviteRow(i: Int): View = inviteRows().getChildAt(i)
    private fun inviteVisitor(i: Int) = (inviteRows().adapter as InviteVisitorListAdapter).visitorList[i]
    private fun rowText(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun clickIn(row: View, id: Int) {
        row.findViewById<View>(id).performClick()
        idle()
    }

    /** The request the app sent on the route. */
    private fun sent(route: String): RecordedRequest {
        // Takes recorded requests in arrival order and discards those on other routes, so a
        // request skipped here cannot be found by a later call.
        while (true) {
            // takeRequest returns null after a second with no request; fail then throws, so the
            // cast to Nothing is never reached and only lets the expression type as
            // RecordedRequest.
            val request = server.takeRequest(1, TimeUnit.SECONDS) ?: fail("no $route") as Nothing
            if ("${request.method} ${request.path}" == route) return request
        }
    }

    /**
     * The male package comes first, then the female one, each with its own id and price.
     */
    private fun packages(maleId: Int, malePrice: String, femaleId: Int, femalePrice: String) =
        """{"data":[{"id":$maleId,"service_name":"Day pass (male)","price":"$malePrice","gender":"male"},
            {"id":$femaleId,"service_name":"Day pass (female)","price":"$femalePrice","gender":"female"}]}"""

    /**
     * Every invitation carries two visitors, ALI and MONA, a total price of 198 and resort 1.
     */
    private fun invitation(id: Int, dateTime: String) =
        """{"id":$id,"no_of_visitor":"2","resort_id":"1","visiting_date_time":"$dateTime","total_price":"198",
            "visitors":[$ALI,$MONA]}"""

    /**
     * The counts are fixed at 3 in total and 1 today, however many invitations are passed.
     */
    private fun listJson(vararg invitations: String) =
        """{"data":{"total_invitees":3,"today_invitees":1,"invitees":{"data":[${invitations.joinToString(",")}]}}}"""

    companion object {
        /**
         * The same hh:mm AM/PM form the app shows and sends for a visiting time.
         */
        const val FUTURE = "2099-03-05 11:00 AM"
        const val ALI = """{"name":"Ali Hassan","id_no":"1234567890","contact_no":"+15550101","gender":"male",
            "price":"120","who_will_pay":"paid","package_id":"1"}"""
        const val MONA = """{"name":"Mona Hassan","id_no":"0987654321","contact_no":"+15550102","gender":"female",
            "price":"100","who_will_pay":"paid","package_id":"2"}"""
    }
}
