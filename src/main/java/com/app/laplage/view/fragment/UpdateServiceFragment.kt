/*
 * Edits an existing service entry passed in the fragment arguments: it fills the form from that
 * entry, loads all services into a spinner and the selected service's packages into a checkable
 * list, then posts the form as a multipart request. Data comes from UpdateServiceViewModel's
 * LiveData through observers bound to the view lifecycle. The services observer fills the spinner
 * and preselects the entry's service, which in turn requests that service's packages. serviceId
 * and packageId are shared state, written by setData, the spinner listener and the package
 * callbacks, and read when the request is built. cameraImgFile, imgUri and the browse label
 * together decide which picture, if any, is uploaded; a successful update navigates to the listing
 * screen.
 */
package com.app.laplage.view.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.laplage.R
import com.app.laplage.databinding.FragmentUpdateServiceBinding
import com.app.laplage.model.Data
import com.app.laplage.model.Resort
import com.app.laplage.model.ServiceEntry
import com.app.laplage.model.ServicePackage
import com.app.laplage.model.Status
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.ViewModelFactory
import com.app.laplage.util.getGalleryImgPath
import com.app.laplage.util.hideKeyboard
import com.app.laplage.util.loadImage
import com.app.laplage.util.safelyNavigate
import com.app.laplage.util.showAlertDialog
import com.app.laplage.util.showDateTime
import com.app.laplage.view.PackageListAdapter
import com.app.laplage.view.activity.DashboardActivity
import com.app.laplage.viewmodel.UpdateServiceViewModel
import com.mindorks.kotlinFlow.data.api.ApiHelperImpl
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateServiceFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every binding use must come after the view is created.
     */
    lateinit var binding: FragmentUpdateServiceBinding
    /**
     * Stays empty until selectValue or the spinner listener sets it; submit refuses to send while
     * it is empty.
     */
    var serviceId: String = ""
    /**
     * "0" means no package is chosen, and submit rejects it. For an entry whose packagee has id 7,
     * setData makes it "7".
     */
    private var packageId: String = "0"

    private val prefsHelper: SharedPreferencesHelper = SharedPreferencesHelper()
    private var imgUri: Uri? = null
    private var builder: AlertDialog.Builder? = null
    private var mAlertDialog: AlertDialog? = null
    /**
     * Non-null only while the current picture came from the camera; submit prefers it over
     * resolving imgUri as a gallery file.
     */
    private var cameraImgFile: File? = null
    // The picture chosen before the camera opened; a cancelled camera goes back to it.
    private var lastPicture: Pair<File?, Uri?> = null to null

    private lateinit var viewModel: UpdateServiceViewModel
    /**
     * Read from preferences in getServices, which onViewCreated runs before any click handler can
     * read the token.
     */
    private lateinit var userData: Data
    private lateinit var packageListAdapter: PackageListAdapter
    private lateinit var service: ServiceEntry


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateServiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onCustomTBIconClick(null)

        // The "service" parcelable argument is required; without it this line throws.
        service = arguments?.getParcelable("service")!!

        // setupViewModel must run first, because getServices and the observers use viewModel.
        setupViewModel()
        selectPicture()
        getServices()
        setData()

        binding.ivCross.setOnClickListener { removeImg() }

        binding.etDate.setOnClickListener {
            showDateTime(requireContext(), binding.etDate)
        }

        binding.btnListing.visibility = View.GONE
        binding.btnListing.setOnClickListener {
            // No dialog is left open before navigating.
            mAlertDialog?.dismiss()
            viewServices(it)
        }


        binding.btnSubmit.setOnClickListener {
            val dateTime = binding.etDate.text.toString()
            binding.scrollView.fullScroll(View.FOCUS_UP)

            // Validation order: a service must be set, then a package other than "0" and a
            // non-empty date; the comments field may be empty.
            if (serviceId.isNotEmpty()) {
                if (packageId != "0" && dateTime.isNotEmpty()) {
                    val token = userData.token
                    var featuredImage: File? = null
                    // setImage replaces the default browse label with a path, and removeImg
                    // restores it. So a picture is sent only while the label differs, even though
                    // the file and Uri fields are not cleared on removal.
                    if (binding.tvBrowse.text != getString(R.string.browse)) {
                        featuredImage =
                            cameraImgFile ?: File(getGalleryImgPath(imgUri!!, requireContext()))
                    }
                    val request = getRequest(featuredImage)

                    // With a null token nothing is sent and no message is shown.
                    if (token != null) {
                        binding.rlPb.visibility = View.VISIBLE
                        hideKeyboard(requireActivity())
                        // The update targets the entry's own id, while serviceId travels inside
                        // the form as the chosen service.
                        viewModel.updateService(token, service.id!!, request)
                        // The observer is attached after the request is started, so it receives
                        // whatever the response LiveData holds or later emits.
                        setServiceUpdateObserver(it)
                    }
                } else {
                    showAlertDialog(
                        context as Activity,
                        getString(R.string.app_name),
                        getString(R.string.empty_fields)
                    )
                }
            } else {
                showAlertDialog(
                    context as Activity,
                    getString(R.string.app_name),
                    "Service needs to be selected."
                )
            }
        }
    }

    private fun setData() {
        binding.etComments.setText(service.details)
        binding.etDate.setText(service.date_time)
        // Only the spinner's prompt text is set here; the actual selection is made later by
        // selectValue, once the services load.
        binding.spServices.setPrompt(service.service_name)

        // A null packagee gives "0", so the form starts with no package.
        packageId = "${service.packagee?.id ?: 0}"
        service.image?.let { loadImage(binding.ivService, it, requireContext()) }
    }

    private fun selectPicture() {
        binding.tvBrowse.setOnClickListener {
            showImgChooserDialog()
        }
    }

    private fun setupViewModel() {
        val app = (context as Activity).application
        // The ViewModel is scoped to this fragment and built by a factory from the Retrofit API
        // helper and the application.
        viewModel = ViewModelProviders.of(
            this, app?.let {
                ViewModelFactory(
                    ApiHelperImpl(RetrofitBuilder.apiService),
                    it
                )
            }
        ).get(UpdateServiceViewModel::class.java)
    }

    /**
     * Reads the current LiveData value, so it only fills the spinner once the services observer
     * has seen SUCCESS. Names keep list order, and entries without a name are skipped.
     */
    private fun populateSpinners() {
        val activity = activity ?: return
        val services = ArrayList<String>()
        viewModel.getServices().value?.api_data?.resort?.forEach { data ->
            data.name?.let { services.add(it) }
        }
        val servicesAdapter =
            ArrayAdapter(activity, R.layout.item_spinner, services)
        servicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spServices.adapter = servicesAdapter
        // The selection listener is attached after the adapter is set, so its captured list
        // matches the loaded data.
        onServiceSelection()

    }

    /**
     * Ids are compared as strings: a resort with id 3 matches service_id "3" and selects position
     * 3. serviceId is then set to the entry's service_id whether or not a match was found, and its
     * packages are loaded; a null service_id throws.
     */
    private fun selectValue(services: ArrayList<Resort>) {
        for (i in services.indices) {
            "${services[i].id}".let {
                if (it == service.service_id) binding.spServices.setSelection(i)
            }
        }
        serviceId = service.service_id!!
        getPackages(serviceId)
    }

    /**
     * With a null token no request is made, yet the observer is still registered and the progress
     * bar stays visible.
     */
    private fun getServices() {
        binding.rlPb.visibility = View.VISIBLE
        userData = prefsHelper.getObject("user_data")!!
        val token = userData.token
        token?.let { viewModel.getServices(it) }
        setServicesObserver()
    }

    /**
     * Each call starts a package request and registers an observer on the packages LiveData; it is
     * called from selectValue and from the spinner listener.
     */
    internal fun getPackages(serviceId: String) {
        val token = userData.token
        token?.let { viewModel.getPackages(it, serviceId) }
        setPckgsObserver()
    }


    /**
     * The progress bar is hidden in every state, including LOADING. On SUCCESS the spinner is
     * filled before selectValue sets its position.
     */
    private fun setServicesObserver() {
        viewModel.getServices()
            .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.rlPb.visibility = View.GONE
                        populateSpinners()
                        val res = it.api_data
                        val resort = res?.resort
                        resort?.let { it1 -> selectValue(it1) }
                    }
                    Status.ERROR -> {
                        binding.rlPb.visibility = View.GONE
                        showAlertDialog(getString(R.string.loading_error))
                    }
                    Status.LOADING -> {
                        binding.rlPb.visibility = View.GONE
                    }
                }

            })
    }

    private fun setPckgsObserver() {
        viewModel.getPackages().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.rlPb.visibility = View.GONE
                    val res = it.api_data
                    // Only a non-null data list reaches setPackagesList; otherwise the list is
                    // left unchanged.
                    res?.data?.let { it1 -> setPackagesList(it1) }
                }
                Status.ERROR -> {
                    binding.rlPb.visibility = View.GONE
                    showAlertDialog(getString(R.string.loading_error))
                }
                Status.LOADING -> {
                    binding.rlPb.visibility = View.GONE
                }
            }
        })
    }


    private fun onServiceSelection() {
        // A snapshot of the resort list taken when the listener is attached; later loads do not
        // update it.
        val services: ArrayList<Resort>? = viewModel.getServices().value?.api_data?.resort

        with(binding.spServices) {
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // With nothing selected, the form falls back to the entry's own service.
                    services?.let { selectValue(it) }
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner shows names, so the id is found by matching the name. For
                    // example, picking "Spa" when a resort named "Spa" has id 5 sets serviceId to
                    // "5" and loads its packages. Every resort with that name triggers a load.
                    val str = "${parent?.getItemAtPosition(position)}"

                    services?.forEachIndexed { index, data ->
                        data.name?.let {
                            if (it == str) {
                                serviceId = "${services[index].id}"
                                getPackages(serviceId)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * On SUCCESS it goes straight to the listing screen without a dialog; states other than
     * success and error are ignored.
     */
    private fun setServiceUpdateObserver(view: View) {
        viewModel.getServiceCreationResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.rlPb.visibility = View.GONE
                    viewServices(view)
                }
                Status.ERROR -> {
                    binding.rlPb.visibility = View.GONE
                    showAlertDialog(getString(R.string.loading_error))
                }
                else -> {
                }
            }
        })

    }

    fun showSuccessDialog(view: View) {
        // If the fragment is detached, builder is null and nothing is shown; otherwise OK
        // navigates to the listing.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getString(R.string.services_success))
            ?.setTitle(getString(R.string.app_name))
            ?.setPositiveButton(
                R.string.ok
            ) { dialog, which -> viewServices(view) }
        val dialog = builder?.create()
        dialog?.show()
    }

    private fun setPackagesList(servicePackages: ArrayList<ServicePackage>) {
        binding.rvPckgs.visibility = View.VISIBLE
        with(binding.rvPckgs) {
            layoutManager = LinearLayoutManager(binding.rvPckgs.context)
            // The list is filled again on each load; it keeps its one divider.
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(
                    binding.rvPckgs.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // The adapter starts empty and receives its items through updatePckgList below.
            packageListAdapter = PackageListAdapter(ArrayList(), object :
                PackageListAdapter.OnItemCheckListener {
                override fun onItemCheck(item: ServicePackage?) {
                    // A check stores the item's id as text, which becomes the package_id sent on
                    // submit.
                    packageId = "${item?.id}"
                    Log.e("check package", "${item?.service_name}  ${item?.id}")
                }

                // Unchecking leaves packageId as it was.
                override fun onItemUncheck(item: ServicePackage?) {
                    Log.e("uncheck package", "${item?.service_name}  ${item?.id}")
                }
            })
            adapter = packageListAdapter
        }
        // The package checked is the one chosen last, else the entry's own package, when the
        // shown service has it. Otherwise none is checked and packageId goes back to "0", so a
        // package of the service shown before is never sent with this one.
        val ids = servicePackages.mapNotNull { it.id }
        // For example, with packageId "4", package_id "7" and ids [7, 9], "4" is not in the list,
        // so 7 is checked and packageId becomes "7"; with ids [2], neither matches and packageId
        // becomes "0".
        val checked = listOf(packageId, service.package_id)
            .mapNotNull { it?.toIntOrNull() }
            .firstOrNull { it in ids }
        packageId = checked?.toString() ?: "0"
        packageListAdapter.updatePckgList(servicePackages, checked)
    }

    fun showImgChooserDialog() {
        // The positive button opens the gallery and the negative button opens the camera.
        val builder = android.app.AlertDialog.Builder(activity)
        builder.setTitle("Upload Pictures Option")
        builder.setMessage("How do you want to set your picture?")
        builder.setPositiveButton("Gallery") { _, _ ->
            pickImages.launch("image/*")
        }
        builder.setNegativeButton("Camera") { _, _ ->
            takePicture()
        }
        builder.show()
    }

    fun takePicture() {
        // Photos go into a subfolder of the app's external files directory; mkdirs does nothing if
        // it already exists.
        val fileObj =
            File(requireContext().getExternalFilesDir(null), "com.app.laplage" + File.separator)
        fileObj.mkdirs()
        // Saved before the new file is made, so the result callback can restore it if the camera
        // is cancelled.
        lastPicture = cameraImgFile to imgUri
        // The millisecond timestamp gives each capture its own file name.
        cameraImgFile = File(fileObj, "img_" + System.currentTimeMillis() + ".jpg")
        imgUri =
            FileProvider.getUriForFile(requireContext(), "com.app.laplage.provider", cameraImgFile!!)
        takePicture.launch(imgUri)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires.
     */
    val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val path = imgUri?.path
            // The shown path is the Uri path of the FileProvider Uri, not the file's absolute
            // path. A cancelled camera keeps the picture chosen before it, if any.
            if (taken == true) imgUri?.let { setImage(it, path!!) }
            else { cameraImgFile = lastPicture.first; imgUri = lastPicture.second }
        }

    private val pickImages =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // Clearing the camera file makes a later submit read the gallery Uri instead of a
                // stale photo; a cancelled gallery keeps the photo.
                cameraImgFile = null
                imgUri = uri
                uri.path?.let { setImage(uri, it) }
            }
        }

    private fun setImage(uri: Uri, imgPath: String) {
        binding.ivService.setImageURI(uri)
        // The label now differs from the browse string, which is what submit checks before
        // attaching a picture.
        binding.tvBrowse.text = imgPath
        binding.ivCross.visibility = View.VISIBLE
    }

    /**
     * service_id, package_id, details and date_time are always sent. The image part is added only
     * when a file is given and exists on disk.
     */
    private fun getRequest(featuredImage: File?): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("service_id", serviceId)
            .addFormDataPart("package_id", packageId)
            .addFormDataPart("details", binding.etComments.text.toString())
            .addFormDataPart("date_time", binding.etDate.text.toString())

        if (featuredImage != null && featuredImage.exists()) {
            builder.addFormDataPart(
                "image",
                featuredImage.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), featuredImage)
            )
        }

        return builder.build()
    }

    /**
     * Only the label and the cross icon are reset; the preview, cameraImgFile and imgUri stay.
     * Because the label is back to the browse string, submit then sends no image.
     */
    fun removeImg() {
        binding.tvBrowse.text = getString(R.string.browse)
        binding.ivCross.visibility = View.GONE
    }

    private fun viewServices(view: View) {
        val directions = CreateServiceFragmentDirections.actionServiceFormToListing()
        // The controller is found from the clicked view, so a view from this fragment's hierarchy
        // must be passed in.
        val controller = Navigation.findNavController(view)
        safelyNavigate(directions, controller)
    }

    // Each failure is shown; an alert still open from an earlier one is replaced.
    fun showAlertDialog(msg: String) {
        mAlertDialog?.dismiss()
        // The builder is kept in a field, together with the dialog it creates.
        builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(msg)
            ?.setTitle(getString(R.string.app_name))
            ?.setPositiveButton(
                R.string.ok
            ) { dialog, which ->
            }
        mAlertDialog = builder?.create()
        mAlertDialog?.show()
    }
}
