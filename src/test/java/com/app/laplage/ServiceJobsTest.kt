/*
 * Drives the signed-in service request screens against scripted backend answers. It covers the
 * list with its per-status colours and buttons, the detail screen with its remote image, deletion
 * behind a confirmation, and the edit form. The form tests cover its service spinner, package
 * list, date pickers, picture choice and multipart submission. Fixtures are built from the entry
 * template and served by route. Helpers reach rows by scrolling them into view and drain recorded
 * requests, so each check sees only the calls made since. The last test exercises the package
 * adapter alone on a hand-built RecyclerView.
 */
package com.app.laplage

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.model.ServicePackage
import com.app.laplage.view.PackageListAdapter
import com.app.laplage.view.ServiceListAdapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * For a signed-in user: the list of service requests, viewing, deleting and updating
 * one, and the rules they rest on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the picture
class ServiceJobsTest : AppTest() {

    // ---- set-up ----------------------------------------------------------------------------

    private fun entry(id: Int, serviceId: Int, service: String, packageId: Int, packageName: String,
                      date: String, details: String, status: String, image: String? = null) =
        """{"id":"$id","service_id":"$serviceId","package_id":"$packageId",
            "packagee":{"id":$packageId,"service_name":"$packageName","price":"100","gender":"male"},
            "service_name":"$service","date_time":"$date","details":"$details","status":"$status",
            "image":${image?.let { "\"$it\"" } ?: "null"}}"""

    /**
     * There is one fixture per status, each with its own id, so a route such as DELETE
     * /api/services/7 matches one row; the row's package name comes only from the nested packagee
     * object.
     */
    private val completed = entry(1, 2, "Spa", 4, "Massage, 60 min (female)", "2025-11-02 04:00 PM",
        "Quiet room please.", "Completed")
    private val pending = entry(2, 1, "Beach Club", 2, "Day pass (female)", "2026-12-20 10:30 AM",
        "Cabana for four.", "Pending")
    private val rejected = entry(7, 3, "Kids Club", 5, "Half day (male)", "2026-08-15 09:00 AM",
        "One child, age 6.", "Rejected")
    /**
     * The request edited in the update tests: service 1 with package 1, which the form must
     * preselect among the Beach Club packages.
     */
    private val inProgress = entry(4, 1, "Beach Club", 1, "Day pass (male)", "2027-01-10 11:00 AM",
        "Two sunbeds by the water.", "In Progress")

    /**
     * Wraps the entries in the response's data array; with no entries it yields an empty array.
     */
    private fun serviceList(vararg entries: String) = """{"data":[${entries.joinToString(",")}]}"""

    // The request's own service (Beach Club) is not the spinner's first, so preselection shows.
    private val facilityServices = """{"resort":[{"id":2,"name":"Spa","image":null},
        {"id":1,"name":"Beach Club","image":null},{"id":3,"name":"Kids Club","image":null}]}"""
    /**
     * Ids 1 and 2 belong to service 1 and ids 3 and 4 to service 2, so a package id also tells
     * which service's list is showing.
     */
    private val beachPackages = """{"data":[
        {"id":1,"service_name":"Day pass (male)","price":"120","gender":"male"},
        {"id":2,"service_name":"Day pass (female)","price":"100","gender":"female"}]}"""
    private val spaPackages = """{"data":[
        {"id":3,"service_name":"Massage, 60 min (male)","price":"250","gender":"male"},
        {"id":4,"service_name":"Massage, 60 min (female)","price":"220","gender":"female"}]}"""

    /** Signs in, answers the list with the entries and opens it from the drawer. */
    private fun openList(vararg entries: String) {
        // Answered before launch so the first load already finds the route.
        answer("GET /api/services", serviceList(*entries))
        launchSignedIn()
        openFromDrawer(R.id.services)
        // Waits on the item count instead of a fixed delay, and the extra idle lets the list lay
        // out its rows.
        waitFor { list().adapter?.itemCount == entries.size }
        idle()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.rv_services)

    private fun row(position: Int): View {
        // A row off screen has no view holder, so the list is scrolled to the position and laid
        // out before the lookup.
        list().scrollToPosition(position)
        idle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /** Every request the server got since the last call, oldest first. */
    private fun requests(): List<RecordedRequest> =
        generateSequence { server.takeRequest(200, TimeUnit.MILLISECONDS) }.toList()

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    // ---- the list --------------------------------------------------------------------------

    @Test
    fun listShowsEveryRequestWithItsColouredStatusAndButtons() {
        // The four statuses are ordered so that every colour and button rule appears at least
        // once.
        openList(completed, pending, rejected, inProgress)
        assertEquals(R.id.services, destination())
        val expected = listOf(
            listOf("Spa", "Massage, 60 min (female)", "2025-11-02 04:00 PM", "Quiet room please.", "Completed"),
            listOf("Beach Club", "Day pass (female)", "2026-12-20 10:30 AM", "Cabana for four.", "Pending"),
            listOf("Kids Club", "Half day (male)", "2026-08-15 09:00 AM", "One child, age 6.", "Rejected"),
            listOf("Beach Club", "Day pass (male)", "2027-01-10 11:00 AM", "Two sunbeds by the water.", "In Progress"))
        expected.forEachIndexed { i, texts ->
            assertEquals(texts, listOf(R.id.tv_service, R.id.tv_pckg, R.id.tv_req_date, R.id.tv_detail,
                R.id.tv_status).map { rowText(i, it) })
        }
        val green = activity.getColor(android.R.color.holo_green_dark)
        val red = activity.getColor(android.R.color.holo_red_dark)
        val blue = activity.getColor(android.R.color.holo_blue_dark)
        // Completed is green, Pending and Rejected are red, and In Progress is blue.
        assertEquals(listOf(green, red, red, blue),
            (0 until 4).map { row(it).findViewById<TextView>(R.id.tv_status).currentTextColor })
        fun shown(i: Int, id: Int) = row(i).findViewById<View>(id).visibility == View.VISIBLE
        // Edit and delete show only for Rejected and In Progress, while view shows on every row.
        assertEquals(listOf(false, false, true, true), (0 until 4).map { shown(it, R.id.btn_edit) })
        assertEquals(listOf(false, false, true, true), (0 until 4).map { shown(it, R.id.btn_delete) })
        assertTrue((0 until 4).all { shown(it, R.id.btn_view) })
        // requests() drains until a 200 ms wait returns nothing, so single finds the one list call
        // among every request since set-up.
        assertEquals("Bearer $TOKEN", requests().single { it.path == "/api/services" }.getHeader("Authorization"))
    }

    @Test
    fun listThatCannotLoadShowsLoadingError() {
        // An empty object with a 500 makes the load fail.
        answer("GET /api/services", "{}", 500)
        launchSignedIn()
        openFromDrawer(R.id.services)
        // Waits for any dialog first, so a wrong message fails the equality below instead of
        // timing out.
        waitFor { dialogMessage() != null }
        assertEquals(activity.getString(R.string.loading_error), dialogMessage())
    }

    @Test
    fun statusRulesOfServiceListAdapterHoldOnARecycledRow() {
        openList(completed, inProgress, pending, rejected)
        val adapter = list().adapter as ServiceListAdapter
        val holder = adapter.onCreateViewHolder(list(), 0)
        val status = holder.view.tvStatus
        // One row bound in turn to each status, as recycling does: each rule must set, not keep.
        val rules = mapOf(
            0 to Triple("Completed", android.R.color.holo_green_dark, View.GONE),
            1 to Triple("In Progress", android.R.color.holo_blue_dark, View.VISIBLE),
            2 to Triple("Pending", android.R.color.holo_red_dark, View.GONE),
            3 to Triple("Rejected", android.R.color.holo_red_dark, View.VISIBLE))
        // Pending hides the buttons and Rejected must show them again; the last rebind to In
        // Progress after Rejected checks that the colour turns from red back to blue.
        for (position in listOf(0, 1, 2, 3, 1)) {
            adapter.onBindViewHolder(holder, position)
            val (text, colour, buttons) = rules.getValue(position)
            assertEquals(text, status.text.toString())
            // The status text is the assertion message, so a failure names the status whose rule
            // broke.
            assertEquals(text, activity.getColor(colour), status.currentTextColor)
            assertEquals(text, buttons, holder.view.btnEdit.visibility)
            assertEquals(text, buttons, holder.view.btnDelete.visibility)
        }
    }

    // ---- view ------------------------------------------------------------------------------

    @Test
    fun viewShowsTheRequestAndItsImage() {
        // A small bitmap encoded to PNG in the test, so the served image is valid picture data.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // answer() only takes text bodies, so the image path is served first and every other
        // request falls through to the existing dispatcher.
        val answers = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/images/cabana.png") MockResponse().setBody(Buffer().write(png))
                else answers.dispatch(request)
        }
        // The image URL points at the same mock server, so fetching it is recorded like any API
        // call.
        val withImage = entry(4, 1, "Beach Club", 1, "Day pass (male)", "2027-01-10 11:00 AM",
            "Two sunbeds by the water.", "In Progress", server.url("/images/cabana.png").toString())
        openList(pending, withImage)

        row(1).findViewById<View>(R.id.btn_view).performClick()
        idle()
        assertEquals(R.id.service_detail, destination())
        assertEquals("Service: Beach Club", text(R.id.tv_name))
        assertEquals("Date: 2027-01-10 11:00 AM", text(R.id.tv_date))
        assertEquals("Status: In Progress", text(R.id.tv_status))
        assertEquals("Details: Two sunbeds by the water.", text(R.id.tv_detail))
        assertEquals("Package: Day pass (male)", text(R.id.tv_pckg))
        // The image loads asynchronously, so the looper is polled until the view has a drawable.
        waitFor { activity.findViewById<ImageView>(R.id.iv_service).drawable != null }
        assertTrue(requests().any { it.path == "/images/cabana.png" })

        // A request without an image shows none.
        activity.onBackPressed()
        // Waits for both the destination and the two rows before reaching a row.
        waitFor { destination() == R.id.services && list().adapter?.itemCount == 2 }
        idle()
        row(0).findViewById<View>(R.id.btn_view).performClick()
        idle()
        assertEquals("Service: Beach Club", text(R.id.tv_name))
        assertEquals("Status: Pending", text(R.id.tv_status))
        // With a null image no drawable is set, even though this screen showed one for the
        // previous request.
        assertNull(activity.findViewById<ImageView>(R.id.iv_service).drawable)
    }

    // ---- delete ----------------------------------------------------------------------------

    @Test
    fun deleteAsksFirstThenShowsTheServerMessageAndRemovesTheRow() {
        // Only id 7, the Rejected request, has a delete route, and its row is at position 1 in
        // this list.
        answer("DELETE /api/services/7", """{"message":"Service request deleted."}""")
        openList(completed, rejected, inProgress)
        // Drains the list load so the later checks see only requests caused by the delete buttons.
        requests()

        row(1).findViewById<View>(R.id.btn_delete).performClick()
        idle()
        assertEquals(activity.getString(R.string.delete_msg), dialogMessage())
        // Declining closes the alert, sends no request and keeps all three rows.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(dialogMessage())
        assertEquals(3, list().adapter!!.itemCount)
        assertTrue(requests().isEmpty())

        row(1).findViewById<View>(R.id.btn_delete).performClick()
        idle()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // On success the server's own message is shown rather than a fixed string.
        waitFor { dialogMessage() == "Service request deleted." }
        assertEquals(2, list().adapter!!.itemCount)
        // The deleted row is removed from the list, and the remaining rows keep their order.
        assertEquals(listOf("Completed", "In Progress"), (0 until 2).map { rowText(it, R.id.tv_status) })
        val delete = requests().single()
        assertEquals("DELETE /api/services/7", "${delete.method} ${delete.path}")
        assertEquals("Bearer $TOKEN", delete.getHeader("Authorization"))
    }

    @Test
    fun failedDeleteShowsLoadingErrorAndKeepsTheRow() {
        // A 422 with field errors still ends in the generic loading error, unlike login, which
        // shows the server's messages.
        answer("DELETE /api/services/4", """{"errors":{"status":["This request can no longer be changed."]}}""", 422)
        openList(inProgress)
        row(0).findViewById<View>(R.id.btn_delete).performClick()
        idle()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { dialogMessage() == activity.getString(R.string.loading_error) }
        // The failed delete leaves the row in place.
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals("Beach Club", rowText(0, R.id.tv_service))
    }

    // ---- update ----------------------------------------------------------------------------

    private fun packages() = activity.findViewById<RecyclerView>(R.id.rv_pckgs)

    /**
     * Idles first so rows bound after a data change are read; each row yields its text and checked
     * state.
     */
    private fun packageRows(): List<Pair<String, Boolean>> {
        idle()
        return (0 until (packages().adapter?.itemCount ?: 0)).map {
            val ctv = packages().findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<CheckedTextView>(R.id.ctv_pckgs)
            ctv.text.toString() to ctv.isChecked
        }
    }

    /** Opens the edit form of the In Progress request (Beach Club, Day pass (male)). */
    private fun openEditForm() {
        answer("GET /api/facility-services", facilityServices)
        answer("GET /api/facility-services/1/packages", beachPackages)
        answer("GET /api/facility-services/2/packages", spaPackages)
        openList(completed, inProgress)
        row(1).findViewById<View>(R.id.btn_edit).performClick()
        // The form loads the facility services and then the chosen service's packages, so it is
        // ready once any package row exists.
        waitFor { packageRows().isNotEmpty() }
        assertEquals(R.id.service_editing, destination())
    }

    private fun spinner() = activity.findViewById<Spinner>(R.id.sp_services)

    private fun chooseService(position: Int, firstPackage: String) {
        // Selecting a position loads that service's packages; the wait ends when the first row
        // matches that service's first package.
        spinner().setSelection(position)
        waitFor { packageRows().firstOrNull()?.first == firstPackage }
    }

    private fun checkPackage(position: Int) {
        packages().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun submit() = click(R.id.btn_submit)

    /** The form fields of a multipart request: name to (file name, bytes). */
    private fun formParts(request: RecordedRequest): Map<String, Pair<String?, ByteArray>> {
        // The boundary parameter of Content-Type separates the parts, and without it the body
        // cannot be split.
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        // Insertion order is kept, which the key-order checks rely on; a repeated part name would
        // keep only the last part.
        val parts = LinkedHashMap<String, Pair<String?, ByteArray>>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"]!!
                val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
                // Only file parts carry a filename, so plain fields map to null.
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                parts[name] = fileName to part.body.readByteArray()
            }
        }
        return parts
    }

    /**
     * Reads a plain field's bytes as text, and getValue throws for a missing part, which fails the
     * test.
     */
    private fun String.field(parts: Map<String, Pair<String?, ByteArray>>) = String(parts.getValue(this).second)

    @Test
    fun editFormShowsTheRequestAndItsServicesAndPackages() {
        openEditForm()
        // The spinner keeps the server's order, and the selected item is the request's own service
        // rather than position 0.
        assertEquals(listOf("Spa", "Beach Club", "Kids Club"),
            (0 until spinner().adapter.count).map { spinner().adapter.getItem(it).toString() })
        assertEquals("Beach Club", spinner().selectedItem.toString())
        assertEquals(listOf("Day pass (male)" to true, "Day pass (female)" to false), packageRows())
        assertEquals("2027-01-10 11:00 AM", text(R.id.et_date))
        assertEquals("Two sunbeds by the water.", text(R.id.et_comments))
        assertEquals(1, packages().itemDecorationCount)

        // Another service lists its own packages, none checked; the list keeps one divider.
        chooseService(0, "Massage, 60 min (male)")
        assertEquals(listOf("Massage, 60 min (male)" to false, "Massage, 60 min (female)" to false), packageRows())
        assertEquals(1, packages().itemDecorationCount)
        // The Spa packages came from their own route, the one with service id 2.
        assertTrue(requests().any { it.path == "/api/facility-services/2/packages" })
        // Back to the request's own service: its package is checked again.
        chooseService(1, "Day pass (male)")
        assertEquals(listOf("Day pass (male)" to true, "Day pass (female)" to false), packageRows())
    }

    @Test
    fun dateFieldOpensThePickerAndFillsTheChosenDateTime() {
        openEditForm()
        click(R.id.et_date)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 5 is shown as 06; the time picker opens only after
        // the date is confirmed.
        date.updateDate(2030, 5, 14)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 15:45 is written as 03:45 PM, the 12-hour form the date field uses.
        time.updateTime(15, 45)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2030-06-14 03:45 PM", text(R.id.et_date))
    }

    @Test
    fun submitSendsTheFormWithATakenPictureAndReturnsToTheChangedList() {
        // Id 4 is the In Progress request being edited, so its form posts to this route.
        answer("POST /api/services/4", """{"message":"Service request updated."}""")
        openEditForm()
        chooseService(0, "Massage, 60 min (male)")
        // Position 1 of the Spa list is package 4; no Spa package was checked before, so no
        // uncheck is needed.
        checkPackage(1)
        assertEquals(listOf("Massage, 60 min (male)" to false, "Massage, 60 min (female)" to true), packageRows())
        activity.findViewById<EditText>(R.id.et_date).setText("2030-06-14 03:45 PM")
        activity.findViewById<EditText>(R.id.et_comments).setText("Late afternoon, please.")

        // The camera writes to a file the app shares through its FileProvider.
        click(R.id.tv_browse)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The chooser's negative button starts the camera; the intent is read back from the shadow
        // instead of being run.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI uses the app's FileProvider authority, and its last segment names the
        // file under the app's external files directory.
        assertEquals("com.app.laplage.provider", output.authority)
        // The test writes the bytes the camera would write, at the file the URI names.
        val photo = File(File(activity.getExternalFilesDir(null), "com.app.laplage"), output.lastPathSegment!!)
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        photo.writeBytes(bytes)
        // An empty result intent is enough, because the form reads the file it chose for the
        // camera, not the result data.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle()
        // The remove cross appears once a picture is attached.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_cross).visibility)
        // Drains earlier requests so the single POST below is found among the submit's calls only.
        requests()

        val changed = entry(4, 2, "Spa", 4, "Massage, 60 min (female)", "2030-06-14 03:45 PM",
            "Late afternoon, please.", "In Progress")
        // The list route is re-answered with the changed request, so the list shown after submit
        // reflects the update.
        answer("GET /api/services", serviceList(completed, changed))
        submit()
        waitFor { destination() == R.id.services && list().adapter?.itemCount == 2 }
        idle()
        assertEquals(listOf("Spa", "Massage, 60 min (female)", "2030-06-14 03:45 PM", "Late afternoon, please."),
            listOf(R.id.tv_service, R.id.tv_pckg, R.id.tv_req_date, R.id.tv_detail).map { rowText(1, it) })

        val post = requests().single { it.method == "POST" }
        assertEquals("/api/services/4", post.path)
        assertEquals("Bearer $TOKEN", post.getHeader("Authorization"))
        val parts = formParts(post)
        // Parts come in this fixed order, and the image part is last, present only because a
        // picture is attached.
        assertEquals(listOf("service_id", "package_id", "details", "date_time", "image"), parts.keys.toList())
        // Service 2 and package 4 come from the choices made above, not from the original request.
        assertEquals("2", "service_id".field(parts))
        assertEquals("4", "package_id".field(parts))
        assertEquals("Late afternoon, please.", "details".field(parts))
        assertEquals("2030-06-14 03:45 PM", "date_time".field(parts))
        // The file part keeps the photo's file name and carries the five bytes written to it.
        assertEquals(photo.name, parts.getValue("image").first)
        assertArrayEquals(bytes, parts.getValue("image").second)
        // Back in the list, the form's back stack entry is gone.
        assertEquals(R.id.main, navHost().navController.previousBackStackEntry?.destination?.id)
    }

    /** Back on the list, opens the second request's form and picks the file from the gallery. */
    private fun editWithGalleryPicture(picked: File): Intent {
        // Called after a submit has returned to the list; it waits for both rows before opening
        // the In Progress form again.
        waitFor { list().adapter?.itemCount == 2 }
        idle()
        row(1).findViewById<View>(R.id.btn_edit).performClick()
        waitFor { packageRows().isNotEmpty() }
        click(R.id.tv_browse)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        // The gallery result carries the picked file's URI as its data, and the form reads the
        // picture from it.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        return gallery
    }

    @Test
    fun requestFieldsCarryAPickedPictureAndNoImageWhenNoneOrRemoved() {
        answer("POST /api/services/4", """{"message":"Service request updated."}""")
        openEditForm()
        // Drains the list and form loads so that only the submit's requests remain.
        requests()
        // Unchanged form: the request's own service and package, no image part.
        submit()
        waitFor { destination() == R.id.services }
        var parts = formParts(requests().single { it.method == "POST" })
        // With no picture, no image part is sent at all, and the values are the request's own
        // service 1, package 1, details and date.
        assertEquals(listOf("service_id", "package_id", "details", "date_time"), parts.keys.toList())
        assertEquals(listOf("1", "1", "Two sunbeds by the water.", "2027-01-10 11:00 AM"),
            parts.keys.map { it.field(parts) })

        // A picture picked from the gallery is sent with its bytes.
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val gallery = editWithGalleryPicture(picked)
        // The gallery intent asks for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        assertEquals("image/*", gallery.type)
        requests()
        submit()
        waitFor { destination() == R.id.services }
        parts = formParts(requests().single { it.method == "POST" })
        assertArrayEquals(byteArrayOf(9, 8, 7), parts.getValue("image").second)

        // A picture removed with the cross is not sent.
        editWithGalleryPicture(picked)
        click(R.id.iv_cross)
        // Removing the picture restores the browse label.
        assertEquals(activity.getString(R.string.browse), text(R.id.tv_browse))
        requests()
        submit()
        waitFor { destination() == R.id.services }
        parts = formParts(requests().single { it.method == "POST" })
        assertFalse(parts.containsKey("image"))
    }

    @Test
    fun submitChecksServicePackageAndDateAndSendsNothingWhenOneIsMissing() {
        openEditForm()
        val emptyFields = activity.getString(R.string.empty_fields)

        // No date.
        activity.findViewById<EditText>(R.id.et_date).setText("")
        // An empty date alone blocks submission with the empty-fields alert.
        submit()
        assertEquals(emptyFields, dialogMessage())
        // The progress overlay must not stay over the form the alert asks to complete.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_pb).visibility)
        // Dismissed so that dialogMessage returns null until the next alert, and cannot read this
        // one again.
        ShadowDialog.getLatestDialog().dismiss()

        // No package: another service's packages, none checked.
        activity.findViewById<EditText>(R.id.et_date).setText("2030-06-14 03:45 PM")
        chooseService(0, "Massage, 60 min (male)")
        // Switching service leaves no package checked, so the check fails although the date is
        // set.
        submit()
        assertEquals(emptyFields, dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        assertEquals(R.id.service_editing, destination())
        // Neither failed check sent an update.
        assertTrue(requests().none { it.method == "POST" })
    }

    @Test
    fun submitWithoutAServiceSaysSoAndSendsNothing() {
        // With facility services failing, no service is available to select, so submit reaches the
        // missing-service check.
        answer("GET /api/facility-services", "{}", 500)
        openList(inProgress)
        row(0).findViewById<View>(R.id.btn_edit).performClick()
        waitFor { dialogMessage() != null }
        assertEquals(activity.getString(R.string.loading_error), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        submit()
        assertEquals("Service needs to be selected.", dialogMessage())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_pb).visibility)
        assertTrue(requests().none { it.method == "POST" })
    }

    @Test
    fun failedUpdateShowsLoadingErrorEachTimeAndStaysOnTheForm() {
        openEditForm()
        // Field errors, a body without them, an empty body, and no server at all.
        listOf<() -> Unit>(
            { answer("POST /api/services/4", """{"errors":{"date_time":["The date time does not match the format."]}}""", 422) },
            { answer("POST /api/services/4", """{"message":"Server Error"}""", 500) },
            { answer("POST /api/services/4", "", 502) },
            { server.shutdown() }
        ).forEach { failure ->
            failure()
            // Each failure is arranged before the same submit; the form must recover each time, or
            // the next round would find the alert or overlay still up.
            submit()
            waitFor { dialogMessage() == activity.getString(R.string.loading_error) }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_pb).visibility)
            ShadowDialog.getLatestDialog().dismiss()
            idle()
        }
        assertEquals(R.id.service_editing, destination())
        // Three posts reached the server, and the fourth attempt found no server to record it.
        assertEquals(3, requests().count { it.method == "POST" })
    }

    // ---- PackageListAdapter ----------------------------------------------------------------

    @Test
    fun packageListAdapterChecksOnePackageAtATimeAndPreselects() {
        // Launched only to give the adapter a context and a content view to attach the list to.
        launch()
        val checked = ArrayList<Int?>()
        val unchecked = ArrayList<Int?>()
        // The listener records ids in call order, so the two lists show each check and uncheck as
        // it happened.
        val adapter = PackageListAdapter(ArrayList(), object : PackageListAdapter.OnItemCheckListener {
            override fun onItemCheck(item: ServicePackage?) { checked.add(item?.id) }
            override fun onItemUncheck(item: ServicePackage?) { unchecked.add(item?.id) }
        })
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // Attached at a fixed 1000 by 2000 size so all three rows are bound at once.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(rv, ViewGroup.LayoutParams(1000, 2000))
        // The third package has a null gender, showing that such a package still binds and can be
        // checked.
        val list = arrayListOf(
            ServicePackage(1, "Day pass (male)", "120", "male"),
            ServicePackage(2, "Day pass (female)", "100", "female"),
            ServicePackage(3, "Family pass", "300", null))
        fun states(): List<Boolean> {
            // Forces a layout pass at the fixed size so rows changed by notifications are rebound
            // before their states are read.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1000, 2000)
            idle()
            return (0 until adapter.itemCount).map {
                rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckedTextView>(R.id.ctv_pckgs).isChecked
            }
        }
        fun tap(position: Int) {
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        // Preselecting id 2 checks the second row without calling the listener, as the empty check
        // list after the next tap shows.
        adapter.updatePckgList(list, 2)
        assertEquals(listOf(false, true, false), states())
        assertEquals("Day pass (female)", rv.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<CheckedTextView>(R.id.ctv_pckgs).text.toString())

        // Tapping another row checks it and unchecks the preselected one, reporting check for id 1
        // and uncheck for id 2.
        tap(0)
        assertEquals(listOf(true, false, false), states())
        assertEquals(listOf<Int?>(1), checked)
        assertEquals(listOf<Int?>(2), unchecked)

        // The uncheck list now holds 2 then 1, because each tap unchecks the previously checked
        // package.
        tap(2)
        assertEquals(listOf(false, false, true), states())
        assertEquals(listOf<Int?>(1, 3), checked)
        assertEquals(listOf<Int?>(2, 1), unchecked)

        // Tapping the checked package changes nothing.
        tap(2)
        assertEquals(listOf(false, false, true), states())
        assertEquals(2, checked.size)

        // No preselection, or one not in the list, checks none.
        adapter.updatePckgList(list, null)
        assertEquals(listOf(false, false, false), states())
        adapter.updatePckgList(list, 99)
        assertEquals(listOf(false, false, false), states())
        // Nothing was checked after the unmatched preselection, so this tap adds a check but no
        // uncheck.
        tap(1)
        assertEquals(listOf(false, true, false), states())
        assertEquals(listOf<Int?>(2, 1), unchecked)
        // The tap reported its check with a non-null item.
        assertNotNull(checked.last())
    }
}
