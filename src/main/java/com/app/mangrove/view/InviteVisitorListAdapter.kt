/*
 * Shows one editable row per visitor to invite and writes what the user enters straight back into
 * that row's Visitor object. onBindViewHolder fills the row and attaches debounced watchers to
 * name, mobile and ID. It also wires the gender boxes and the who-pays buttons; a gender choice
 * picks a ServicePackage from packages and copies its id and price onto the visitor. Each bound
 * visitor is recorded once in enteredData, which getData hands out and which setVisitorList and
 * clear reset. getDiscountInfo stands apart from the rows and applies the saved user's invite
 * discount percentage to a price.
 */
package com.app.mangrove.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.app.laplage.R
import com.app.laplage.databinding.ItemVisitorInviteBinding
import com.app.laplage.model.Data
import com.app.laplage.model.ServicePackage
import com.app.laplage.model.Visitor
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.hideKeyboard
import com.app.laplage.util.showAlertDialog
import com.app.laplage.view.fragment.VisitorInviteFragment
import com.google.gson.Gson
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * visitorList is the caller's own list, changed in place by setVisitorList and clear, so the
 * caller sees those changes too.
 */
class InviteVisitorListAdapter(
    val visitorList: ArrayList<Visitor>,
    private val context: Context,
    private val visitorFrag: VisitorInviteFragment
) : RecyclerView.Adapter<InviteVisitorListAdapter.VisitorViewHolder>() {

    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding, and
     * the binding getter throws until onCreateViewHolder has run once.
     */
    private var _binding: ItemVisitorInviteBinding? = null
    private val binding get() = _binding!!

    private lateinit var data: Data
    private var dateTime: String? = null
    private lateinit var prefsHelper: SharedPreferencesHelper

    /**
     * Each visitor whose row has been bound since the last setVisitorList or clear, once per
     * object and in first-bind order; visitors whose rows were never bound are absent.
     */
    private val enteredData = arrayListOf<Visitor>()
    private var isCBClicked: Boolean = false
    private var isVisitorClicked: Boolean = false
    /**
     * Keyed by the gender strings "female" and "male" that setVisitorPackage looks up.
     */
    private var packages: HashMap<String, ServicePackage> = HashMap()

    /**
     * newList must not be visitorList itself, because visitorList is emptied before addAll copies
     * from newList.
     */
    fun setVisitorList(newList: ArrayList<Visitor>, vPackages: HashMap<String, ServicePackage>) {
        this.packages = vPackages
        enteredData.clear()
        this.visitorList.clear()
        this.visitorList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        _binding = ItemVisitorInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        val vst = visitorList[position]

        val edtName = holder.view.etVisitorsName
        val edtId = holder.view.etVisitorsId
        val edtMobile = holder.view.layoutMobile.etMobile
        val edtPrice = holder.view.etPay
        val fChkBx = holder.view.checkboxFemale
        val mChkBx = holder.view.checkboxMale
        val rbSender = holder.view.cbSenderPay
        val rbVisitor = holder.view.cbVisitorPay
        val btnVst = holder.view.btnVisitor

        btnVst.text = context.getString(R.string.visitor) + " ${position + 1}"
        edtPrice.setText(vst.price)

        // A row bound again drops the watchers of its last visitor, and a row bound to another
        // visitor shows that visitor's own entries.
        holder.subscriptions.clear()
        // When a row is bound again to the same visitor, its fields are not reset, so typing that
        // the debounced watchers have not yet saved stays on screen.
        if (holder.visitor !== vst) {
            holder.visitor = vst
            edtName.setText(vst.name)
            edtId.setText(vst.id_no)
            // The number is stored with the server code prefix and shown without it; the mobile
            // watcher adds the prefix back.
            edtMobile.setText(vst.contact_no?.removePrefix(context.getString(R.string.server_number_code)))
        }

        // debounce emits on a background scheduler, so observeOn moves the write back to the main
        // thread before the EditText is read; a change is saved only after 3 seconds without
        // typing.
        edtName.textChanges()
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                vst.name = edtName.text.toString()
            }.let(holder.subscriptions::add)

        edtMobile.textChanges()
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                vst.contact_no = context.getString(R.string.server_number_code) + "${edtMobile.text}"
            }.let(holder.subscriptions::add)

        edtId.textChanges()
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty field leaves id_no as it was; "12345" shows the length alert and is not
                // stored, while "1234567890" is stored. The cast requires context to be an
                // Activity.
                val value = edtId.text.toString()
                if (value.isNotEmpty()) {
                    if (value.length < 10)
                        showAlertDialog(
                            context as Activity,
                            context.getString(R.string.app_name),
                            context.getString(R.string.id_length_error)
                        )
                    else vst.id_no = value
                }
            }.let(holder.subscriptions::add)

        fetchGenderPackage(fChkBx, mChkBx, vst, edtPrice)
        getWhoWillPay(rbSender, rbVisitor, vst)
        // Set again because fetchGenderPackage may have replaced the price with the chosen
        // package's price.
        edtPrice.setText(vst.price)
        // A visitor bound again is already entered.
        if (enteredData.none { it === vst }) enteredData.add(vst)
    }

    /**
     * Compares by name alone, so two different visitors with the same name count as a match.
     */
    private fun isContain(enteredList: ArrayList<Visitor>, visitor: Visitor): Boolean {
        enteredList.forEach {
            if (it.name == visitor.name) {
                return true
            }
        }
        return false
    }

    class VisitorViewHolder(val view: ItemVisitorInviteBinding) : RecyclerView.ViewHolder(view.root) {
        /** The visitor the row shows, and the watchers of its text fields. */
        var visitor: Visitor? = null
        /**
         * Cleared rather than disposed on each bind, so the same container takes the next
         * visitor's watchers.
         */
        val subscriptions = CompositeDisposable()
    }

    private fun getWhoWillPay(senderRB: RadioButton, visitorRB: RadioButton, visitor: Visitor) {
        var onClickValue = ""
        // setOnClickListener replaces the last listener, so a recycled row writes only to the
        // visitor it now shows.
        senderRB.setOnClickListener {
            hideKeyboard(context as Activity)
            isCBClicked = true
            onClickValue = "paid"
            visitor.who_will_pay = onClickValue
        }
        visitorRB.setOnClickListener {
            isCBClicked = true
            hideKeyboard(context as Activity)
            onClickValue = "free"
            visitor.who_will_pay = onClickValue
        }
        /**
         * A visitor without a choice yet gets "free"; one bound again keeps its choice, and the
         * row shows it.
         */
        if (visitor.who_will_pay.isNullOrEmpty()) {
            onClickValue = "free"
            visitor.who_will_pay = onClickValue
        }
        senderRB.isChecked = visitor.who_will_pay == "paid"
    }

    private fun fetchGenderPackage(
        femaleChkBx: CheckBox,
        maleChkBx: CheckBox,
        visitor: Visitor,
        price: EditText
    ): String {
        var gender = "female"
        // The listeners are set before the boxes are checked below, so checking a box also fires
        // its listener and prices the package. Unchecking a box does nothing, which can leave both
        // boxes unchecked with the last gender kept.
        femaleChkBx.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                maleChkBx.isChecked = false
                gender = "female"
                visitor.gender = gender
                setVisitorPackage(gender, visitor, price)
            }
        }
        maleChkBx.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                femaleChkBx.isChecked = false
                gender = "male"
                visitor.gender = gender
                setVisitorPackage(gender, visitor, price)
            }
        }

        // An unset gender defaults to "female", and the boxes show it. Any value other than "male"
        // or "female" leaves the boxes untouched but still prices the female package.
        if (visitor.gender.isNullOrEmpty()) {
            visitor.gender = gender
            femaleChkBx.isChecked = true
            maleChkBx.isChecked = false
        } else {
            if (visitor.gender == "male") {
                gender = "male"
                femaleChkBx.isChecked = false
                maleChkBx.isChecked = true
            } else if (visitor.gender == "female") {
                gender = "female"
                femaleChkBx.isChecked = true
                maleChkBx.isChecked = false
            }
        }

        setVisitorPackage(gender, visitor, price)

        return gender
    }

    private fun setVisitorPackage(gender: String, visitor: Visitor, etPrice: EditText) {
        // With no package for this gender, package_id, servicePackage and price keep their
        // previous values.
        val servicePackage = this.packages[gender]
        servicePackage?.let {
            visitor.package_id = it.id.toString()
            visitor.servicePackage = servicePackage
            visitor.price = it.price
            etPrice.setText(visitor.price)
        }
    }

    fun getDiscountInfo(priceTxt: String): Pair<String, String> {
        // create SharedPreferencesHelper object
        prefsHelper = SharedPreferencesHelper(context)

        // get JSON string from shared preferences
        val jsonString = prefsHelper.getData("user_data")

        // create Gson object
        val gson = Gson()
        // parse JSON string into Data object
        data = gson.fromJson(jsonString, Data::class.java)
        // Throws when the stored data has no user or no discount percentage.
        val per = data.user?.invite_visitor_discount_percentage?.toInt()!!
        var discount = 0

        if (per != 0) {
            if (priceTxt.isNotEmpty()) {
                // Integer arithmetic truncates: a price of "250" at 15 percent gives 3750 / 100 =
                // 37, so the total is 213. A percentage of 0 leaves the discount at 0 and the
                // total equal to the price.
                discount = priceTxt.toInt() * per / 100
            }
        }

        val total = priceTxt.toInt() - discount
        return Pair(discount.toString(), total.toString())
    }

    /**
     * Returns the adapter's own list, not a copy, so later binds, setVisitorList and clear change
     * what the caller holds.
     */
    fun getData(): ArrayList<Visitor> {
        return enteredData
    }

    /**
     * Empties both lists but keeps packages for the next setVisitorList.
     */
    fun clear() {
        enteredData.clear()
        this.visitorList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = visitorList.size
}
