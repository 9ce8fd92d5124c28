/*
 * Helpers for screens: image loading through Glide, navigation that ignores a failed second
 * navigate, alert dialogs, email and ID checks, date pickers that write formatted text into an
 * EditText, copying a picked gallery image into app storage, and turning a server error JSON into
 * one dialog. Each function works on its own. The picker and error helpers cast the given Context
 * to Activity, so they need an Activity context. displayServerErrors uses showAlertDialog, and the
 * date pickers call hideKeyboard before they open.
 */
package com.app.laplage.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.app.laplage.R
import com.app.laplage.model.Visitor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

fun loadImage(view: ImageView, url: String, context: Context){
    Glide.with(context).load(url).into(view)
    // Lets the view's outline shape clip the loaded picture.
    view.clipToOutline = true
}

fun loadCircularImg(view: ImageView, url: String, context: Context){
    Glide.with(context).load(url).circleCrop().into(view)
    view.clipToOutline = true
}

/**
 * When logged out, a tap on the image navigates with the given action. When logged in, the image
 * is removed from the layout and no listener is set.
 */
fun navigateToHome(action: NavDirections, imageView: ImageView, navController: NavController){
   if(!Constants.isLoggedIn()){
       imageView.setOnClickListener {
            safelyNavigate(action, navController)
       }
   }else{
      imageView.visibility = View.GONE
   }
}

fun safelyNavigate(action: NavDirections, navController: NavController){
    // navigate throws IllegalArgumentException when the action is not valid from the current
    // destination, for example on a second quick tap after the first navigation already left the
    // screen. That case is only logged.
    try {
        navController.navigate(action)
    }catch (ex: IllegalArgumentException){
        Log.i("nav error",  "Can't open 2 links at once!" )
    }
}

fun showAlertDialog(activity: Activity, title: String, msg: String){
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(msg)
    builder.setTitle(title)

    builder.setPositiveButton(R.string.ok){ _, _ -> }

    val dialog: AlertDialog = builder.create()
    dialog.show()
}

/**
 * Null or empty input gives false before the pattern is tried. isEmailValid below applies the same
 * check to a non-null String.
 */
fun CharSequence?.isValidEmail(): Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
}

fun ImageView.loadImage(uri: String?) {
    // When a load fails, the launcher icon is shown in its place.
    val options = RequestOptions()
        .error(R.mipmap.ic_launcher)
    Glide.with(this.context)
        .setDefaultRequestOptions(options)
        .load(uri)
        .into(this)
}

/**
 * Data binding calls this for layouts that set the "android:imageUrl" attribute on an ImageView.
 */
@BindingAdapter("android:imageUrl")
fun loadViewImage(view: ImageView, url: String?) {
    view.loadImage(url)
}

fun hideKeyboard(activity: Activity) {
    val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    // Flag 0 asks for a plain hide with no extra conditions.
    imm.hideSoftInputFromWindow(view.windowToken, 0)

}

/**
 * Returns "female" if the female box is checked, otherwise "male", even when neither box is
 * checked. The listeners make checking one box uncheck the other.
 */
fun getGender(femaleChkBx: CheckBox, maleChkBx: CheckBox): String{
    val maleString: String  = "male"
    val femaleString: String = "female"
    // The box checked now gives the gender; the listeners keep the two boxes one choice.
    var gender: String = if (femaleChkBx.isChecked) femaleString else maleString
    femaleChkBx.setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            maleChkBx.isChecked = false
            gender = femaleString
        }
    }
    maleChkBx.setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            femaleChkBx.isChecked = false
            gender = maleString
        }
    }
    return gender
}

fun showDateTime(context: Context, editText: EditText){
    // A Context that is not an Activity fails this cast.
    hideKeyboard(context as Activity)
    // Taken as the picker's minimum, so no moment before the dialog opened can be picked.
    val date = Date()
    SingleDateAndTimePickerDialog.Builder(context)
        .title(context.getString(R.string.select_date))
        .titleTextColor(context.resources.getColor(R.color.white))
        .minutesStep(1)
        .minDateRange(date)
        .backgroundColor(context.resources.getColor(R.color.white))
        .mainColor(context.resources.getColor(R.color.brown))
        .listener {
            // "hh" with "aa" gives 12-hour time with an AM/PM marker, so 14:05 is written as 02:05
            // PM.
            val formattedDate = SimpleDateFormat("yyyy-MM-dd hh:mm aa").format(it)
            editText.setText(formattedDate)
        }.display()
}

fun showDate(context: Context, editText: EditText){
    hideKeyboard(context as Activity)
    // Shows only day of month, month and year. The result is written as yyyy-MM-dd.
    SingleDateAndTimePickerDialog.Builder(context)
        .title(context.getString(R.string.select_date))
        .titleTextColor(context.resources.getColor(R.color.white))
        .displayHours(false)
        .displayMinutes(false)
        .displayDays(false)
        .displayMonth(true)
        .displayYears(true)
        .displayDaysOfMonth(true)
        .backgroundColor(context.resources.getColor(R.color.white))
        .mainColor(context.resources.getColor(R.color.brown))
        .listener {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(it)
            editText.setText(formattedDate)
        }.display()

}

fun showBirthDate(context: Context, editText: EditText){
    hideKeyboard(context as Activity)
    // Taken as the maximum, so a birth date cannot be in the future.
    val date = Date()
    SingleDateAndTimePickerDialog.Builder(context)
        .title(context.getString(R.string.select_date))
        .titleTextColor(context.resources.getColor(R.color.white))
        .displayHours(false)
        .displayMinutes(false)
        .maxDateRange(date)
        .displayDays(false)
        .displayMonth(true)
        .displayYears(true)
        .displayDaysOfMonth(true)
        .backgroundColor(context.resources.getColor(R.color.white))
        .mainColor(context.resources.getColor(R.color.brown))
        .listener {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(it)
            editText.setText(formattedDate)
        }.display()
}

@SuppressLint("NewApi")
fun getRealPathFromURI_API19(context: Context, uri: Uri): String {
    // Stays empty when the query returns no cursor or no matching row.
    var filePath = ""
    // Expects a document ID of the form "type:number". The part after the colon is the image row's
    // _ID, which is used to look up its DATA column in MediaStore.
    val wholeID = DocumentsContract.getDocumentId(uri)

    // Split at colon, use second item in the array
    val id = wholeID.split(":")[1]
    val column = arrayOf(MediaStore.Images.Media.DATA)

    // where id is equal to
    val sel = MediaStore.Images.Media._ID + "=?"

    val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            column, sel, arrayOf(id), null)
    var columnIndex : Int?= null
    if (cursor != null) {
        columnIndex = cursor.getColumnIndex(column[0])
    }
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            filePath = columnIndex?.let { cursor.getString(it) }.toString()
        }
    }
    cursor?.close()
    return filePath
}

/**
 * Builds one message from every top-level value in the JSON and shows it in an app-titled dialog,
 * one value per line, in the order keys() gives. Input that cannot be parsed shows the exception
 * text.
 */
fun displayServerErrors(errorJson: String, context: Context){
    try {
        val errorObj = JSONObject(errorJson)
        val tempList: MutableList<String> = mutableListOf()
        val keys = errorObj.keys()
        var error = ""
        while (keys.hasNext()) {
            val key = keys.next()
            try {
                val item = errorObj.get(key).toString()
                // Removes brackets and double quotes from the value's JSON text. For example,
                // ["Email taken"] becomes Email taken.
                val realMsg = item.filter { it !in "[]\"" }
                tempList.add(realMsg)
            }catch (e: JSONException){
            }
        }
        for(item in tempList){
            error += "$item\n"
        }

        showAlertDialog(context as Activity, context.getString(R.string.app_name), error)
    }catch (e: JSONException){
        //display failed to parse as Json String
        showAlertDialog(context as Activity, context.getString(R.string.app_name), e.toString())
    }

}

fun String.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Copies the picked content into the app's data directory and returns the copy's absolute path. It
 * returns "" when there is no resolver, the stream cannot be opened, or an IOException occurs.
 */
fun getGalleryImgPath(selectedImageUri: Uri, context: Context): String {
    val filePath: String
    val resolver: ContentResolver? = context.contentResolver

    if (resolver == null) {
        return ""

    } else {

        //File path for gallery file
        filePath = (context.applicationInfo.dataDir + File.separator
                + System.currentTimeMillis())
        val file = File(filePath)
        try {
            val inputStream = resolver.openInputStream(selectedImageUri)
                    ?: return ""
            // Both streams are closed, also when the copy fails.
            inputStream.use { FileOutputStream(file).use { fileOutputStream ->
                val buffer = ByteArray(1024)
                var read: Int

                // read returns -1 at end of stream, which ends the loop. Each chunk is at most
                // 1024 bytes.
                while ((inputStream.read(buffer).also { read = it }) > 0) {

                    fileOutputStream.write(buffer, 0, read)
                }
            } }

        } catch (e: IOException) {
            return ""
        }

        return file.absolutePath

    }
}

/**
 * Returns the id_length_error text for the first visitor whose ID is too short, or "" when all
 * pass. An empty list gives "". A null id_no throws at the !! operator.
 */
fun checkVisitorsID(visitors: ArrayList<Visitor>, context: Context): String{
    var errorMessage = ""
    for(visitor in visitors) {
        if(!isValidID(visitor.id_no!!)){
            errorMessage = context.getString(R.string.id_length_error)
            break
        }
    }
    return errorMessage
}

fun isValidID(id: String): Boolean{
    // At least 10 characters. "123456789" fails and "1234567890" passes.
    return id.length >= 10
}
