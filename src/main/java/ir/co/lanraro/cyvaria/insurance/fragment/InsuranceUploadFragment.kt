/*
 * Shows the list of documents required for an insurance policy, lets the user attach a photo to
 * each one from the camera or the gallery, uploads it and marks each row as succeeded or failed.
 * Tapping a row records the row's position, holder and document id, runs the permission checks and
 * starts an image intent. The result returns through onActivityResult: camera photos are handled
 * there directly, while gallery URIs go through filePathHelper and come back in onPathResolved.
 * Both paths store the image path in the list held by FilePath, check the size and call
 * uploadFile. The view model's fileNameState then records the upload, revalidates the set and
 * updates the row. The FilePath list is shared state: it is cleared when the view is created and
 * when the fragment is destroyed.
 */
package ir.co.lanraro.cyvaria.insurance.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import ir.co.lanraro.cyvaria.insurance.adapter.InsuranceFileListAdapter
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceFilesViewModelImpl
import ir.co.lanraro.cyvaria.insurance.viewmodel.InsuranceViewModel
import app.App
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import ir.cyvaria.libcore.common.parents.ActBase
import app.ui.base.BaseApplication
import app.dialog.DialogShower
import ir.cyvaria.libcore.helper.file.FilePathHelper
import ir.cyvaria.libcore.helper.file.FilePathListener
import app.insurance.dto.FilePath
import app.insurance.dto.RequiredFile
import app.insurance.dto.Stepper
import app.payment.request.InsuranceFile
import ir.cyvaria.libcore.viewmodel.handleException
import app.ui.binding.UploadInsuranceFilesBinding
import app.injection.insurance.InsuranceFlowComponent
import app.insurance.factory.InsuranceServiceModule
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.lanraro.cyvaria.app.R

/**
 * Acts as the listener for resume events and resolved file paths, so the helper's gallery results
 * arrive in onPathResolved on this same instance.
 */
class InsuranceUploadFragment : Fragment(), ResumeListener, FilePathListener {
    companion object {
        fun newInstance(): Fragment = InsuranceUploadFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every `!!` on it in observers and
     * callbacks depends on them running while the view exists.
     */
    private var binding: UploadInsuranceFilesBinding? = null

    /**
     * Built in onCreate with this fragment as its listener; gallery URIs from onActivityResult are
     * resolved by it.
     */
    lateinit var filePathHelper: FilePathHelper

    /**
     * The viewModels delegate reads this factory on first access, so the view model must not be
     * touched before injection in onCreate.
     */
    @Inject
    lateinit var factory: InsuranceFilesViewModelFactory

    @Inject
    lateinit var dialogManager: DialogShower

    /**
     * Titles for the rationale and settings dialogs, shared by the camera and gallery checks; the
     * storage check passes null instead.
     */
    private var permissionDialogs: Permissions.Options? = null

    /**
     * Owned by this fragment, unlike insuranceViewModel, which is scoped to the activity and so
     * shared by anything else using that activity.
     */
    private val filesViewModelLazy: InsuranceFilesViewModelImpl by viewModels(
        {
            this
        },
        {
            factory
        }
    )

    private lateinit var adapter: InsuranceFileListAdapter

    private lateinit var navigationManager: NavigationManager

    private lateinit var insuranceViewModel: InsuranceViewModel

    /**
     * Timestamp base name of the camera photo; launchCamera sets it and onActivityResult uses it
     * to rebuild the same file path.
     */
    private var photoName: String? = null

    /**
     * One entry per completed upload; replaced with an empty list whenever the required list
     * arrives, and passed to validateFiles after each add or removal.
     */
    private lateinit var files: ArrayList<InsuranceFile>

    private lateinit var uploadedFile: InsuranceFile

    /**
     * Count of required documents from the latest list; validateFiles receives it through `!!`,
     * and onViewCreated sets it to 0 so it is never null there.
     */
    private var requiredCount: Int? = null

    private var requiredFiles: List<RequiredFile> = emptyList()

    /**
     * Row whose widget shows progress, success or failure; set on tap, then overwritten by the
     * upload observers from the recycler's current rows.
     */
    private var selectedHolder: InsuranceFileListAdapter.FileViewHolder? = null

    /**
     * Adapter position of the last tapped row; used as the position of the FilePath entry for the
     * next picked image.
     */
    private var selectedPosition: Int? = null

    /**
     * Row matched to the last finished upload; it keeps its earlier value if a later upload
     * matches no row.
     */
    private var uploadedPosition: Int? = null

    /**
     * String form of the tapped document's id; sent as the upload's reference, stored as refId,
     * and compared by the delete listener.
     */
    private var selectedFileId: String? = null

    private fun getFilesViewModel(): InsuranceFilesViewModelImpl =
        filesViewModelLazy

    /**
     * If the fragment has no activity, getMetrics is skipped and both sizes stay 0.
     */
    private fun getScreenSize():
        Pair<Int, Int> {
        val mDisplayMetrics =
            DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(
            mDisplayMetrics
        )
        return Pair(
            mDisplayMetrics.widthPixels,
            mDisplayMetrics.heightPixels
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads factory or dialogManager, including the dataState
        // observer below, which first resolves filesViewModelLazy.
        InsuranceFlowComponent.builder().appComponent(
            App.instance.repositoryComponent
        ).build().insuranceUploadInjector(
            InsuranceServiceModule()
        ).inject(
            this
        )

        // Scoped to the activity, so it returns the same instance that other fragments there see;
        // it carries the insurance service state and the stepper values.
        insuranceViewModel = ViewModelProviders.of(
            requireActivity()
        ).get(
            InsuranceViewModel::class.java
        )

        permissionDialogs = Permissions.Options()
            .apply {
                setRationaleDialogTitle(
                    getString(
                        R.string.str_info_title
                    )
                )
                setSettingsDialogTitle(
                    getString(
                        R.string.str_warning_title
                    )
                )
            }

        // The host must be an ActBase, or this cast throws during onCreate.
        val baseActivity = activity as ActBase
        navigationManager = BaseApplication.getInstance()
        // Set to false here and again in onViewCreated whenever the view is rebuilt.
        insuranceViewModel.statusFlag.value = false
        // Observed with the fragment as owner rather than the view lifecycle, so errors are still
        // handled while the view is torn down.
        filesViewModelLazy.dataState.observe(
            this,
            Observer { networkState ->
                if (!::navigationManager.isInitialized) return@Observer
                networkState.handleException(
                    dialogManager,
                    baseActivity,
                    navigationManager,
                    this
                )
            }
        )
        // The activity is passed twice, once typed as ActBase and once as the plain nullable
        // activity.
        filePathHelper = FilePathHelper(
            baseActivity,
            this,
            activity
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UploadInsuranceFilesBinding.inflate(
            inflater,
            container,
            false
        )
        // The binding was assigned on the line above, so this `!!` cannot fail.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        if (::insuranceViewModel.isInitialized) {
            // Marks step 11 as pending; onResume posts event code 11 and onDestroy marks the same
            // number completed.
            insuranceViewModel.pendingItems.value = Stepper(11)
        }

        insuranceViewModel.statusFlag.value = false

        // Starts with no cached paths, so rows do not show images from a previous view.
        FilePath.setPaths(ArrayList())

        uploadedFile = InsuranceFile()

        requiredCount = 0

        // Empty until a row is tapped; uploadFile sends whatever value it holds.
        selectedFileId = ""

        adapter = InsuranceFileListAdapter()
        binding!!.rvRequiredFiles.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding!!.rvRequiredFiles.adapter = adapter

        // If the policy id is null, nothing is requested and the list stays empty with
        // requiredCount 0.
        insuranceViewModel.insuranceService.stats.insurancePolicyId?.let {
            getFilesViewModel().loadRequiredFiles(
                it.toInt()
            )
        }

        getFilesViewModel().requiredFiles.observe(
            viewLifecycleOwner,
            Observer { files ->
                adapter.submitList(
                    files
                )
                // A new required list discards earlier upload records, so validation starts again
                // from zero against the new count.
                this.files = ArrayList()
                requiredCount = files.size
                requiredFiles = files
            }
        )

        // Runs when an upload finishes, carrying the name returned for the stored file.
        getFilesViewModel().fileNameState.observe(
            viewLifecycleOwner,
            Observer { uuidFile ->
                uploadedFile = InsuranceFile()
                // A fresh object is used, so the one already added to files is not changed.
                uploadedFile.fileName = uuidFile
                // Finds the required file whose id string equals the view model's referenceId; for
                // example, referenceId "42" matching the file with id 42 at index 3 sets
                // uploadedPosition to 3. Each matching entry adds the record and revalidates once.
                for (i in requiredFiles.indices) {
                    if (requiredFiles[i].id.toString() == getFilesViewModel().referenceId) {
                        uploadedFile.fileGuid = getFilesViewModel()
                            .referenceId
                        uploadedFile.referenceId = getFilesViewModel().referenceId
                        uploadedPosition = i
                        files.add(
                            uploadedFile
                        )
                        getFilesViewModel()
                            .validateFiles(
                                insuranceViewModel.insuranceService,
                                insuranceViewModel,
                                files,
                                requiredCount!!
                            )
                    }
                }
                // findViewHolderForAdapterPosition returns null for a row that is not laid out,
                // such as one scrolled off screen; selectedHolder then becomes null and the row
                // gets no success mark or image.
                uploadedPosition?.let {
                    binding!!.rvRequiredFiles.findViewHolderForAdapterPosition(
                        it
                    )
                }.let {
                    selectedHolder = it as InsuranceFileListAdapter.FileViewHolder?
                }

                selectedHolder?.fileWidget?.showUploadSuccess()
                // Shows the cached image recorded for the same row position.
                for (i in FilePath.getPaths().indices) {
                    if (FilePath.getPaths()[i].position ==
                        uploadedPosition
                    ) {
                        FilePath.getPaths()[i].path?.let {
                            selectedHolder?.fileWidget?.setImage(it)
                        }
                    }
                }

            }
        )

        getFilesViewModel().loadingState.observe(
            viewLifecycleOwner,
            Observer {
                // A true value switches every visible row whose progress bar is still showing to
                // failure; rows that are off screen come back null and are skipped.
                if (it) {
                    uploadedFile = InsuranceFile()
                    for (i in requiredFiles.indices) {
                        selectedHolder = binding!!.rvRequiredFiles.findViewHolderForAdapterPosition(i) as InsuranceFileListAdapter.FileViewHolder?
                        if (selectedHolder?.fileWidget?.getProgressBarVisibility() == true) {
                            selectedHolder?.fileWidget?.showUploadFailure()
                        }
                    }
                }
            }
        )

        adapter.setFileUploadListener(
            object : SelectionListener {
                override fun onSelect(
                    file: RequiredFile,
                    holder: InsuranceFileListAdapter.FileViewHolder,
                    position: Int
                ) {
                    // The row is recorded before any dialog, because the image result returns
                    // later and uses these fields.
                    selectedHolder = holder
                    selectedPosition = position
                    selectedFileId = file.id.toString()
                    // The first choice checks camera and then storage permission before opening
                    // the camera. The second checks read permission before opening the gallery. A
                    // denial does nothing.
                    dialogManager.showTwoChoiceDialog(
                        activity as ActBase,
                        {
                            requestCameraPermission(
                                {
                                    requestStoragePermission(
                                        {
                                            launchCamera()
                                        },
                                        {}
                                    )
                                },
                                {}
                            )
                        },
                        {
                            requestGalleryPermission(
                                {
                                    launchGalleryPicker()
                                },
                                {}
                            )
                        }
                    )
                }
            }
        )

        adapter.setFileDeleteListener(
            object : ClickListener {
                override fun onClick(file: RequiredFile) {
                    // When several records share the reference, the loop keeps the last match;
                    // when none match, remove leaves the list unchanged.
                    var uploadedFile: InsuranceFile? = null
                    for (i in files.indices) {
                        if (files[i].referenceId == file.id.toString()) {
                            uploadedFile = files[i]
                        }
                    }
                    files.remove(uploadedFile)
                    for (i in FilePath.getPaths().indices) {
                        if (FilePath.getPaths()[i].refId == file.id.toString()) {
                            // The loop stops right after the removal, so it never reads shifted
                            // indices; only the first matching path is dropped.
                            FilePath.getPaths().remove(FilePath.getPaths()[i])
                            break
                        }
                    }
                    // Revalidates after the removal, so the set is checked again against
                    // requiredCount.
                    getFilesViewModel().validateFiles(
                        insuranceViewModel.insuranceService,
                        insuranceViewModel,
                        files,
                        requiredCount!!
                    )
                }
            }
        )
    }

    /**
     * Cancellation, errors and denials from the path helper are ignored; the row stays as it was.
     */
    override fun onCancel() {
    }

    override fun onError(requestCode: Int) {}

    override fun deny() {}

    override fun onPathResolved(
        absolutePath: String?,
        isCamera: Boolean,
        compressorEnabled: Boolean,
        isImageResize: Boolean,
        imagePath: String?
    ) {
        // Null when the helper returns no path, which skips both the size check and the upload.
        val imageName = absolutePath?.let {
            File(
                it
            )
        }
        val filePath = FilePath(
            selectedPosition,
            absolutePath,
            selectedFileId
        )
        // Drops the older entry for the same row before adding, keeping at most one cached path
        // per position.
        for (i in FilePath.getPaths().indices) {
            if (FilePath.getPaths()[i].position == selectedPosition) {
                removeFromCache(
                    FilePath.getPaths()[i]
                )
                break
            }
        }
        addToCache(
            filePath
        )
        // Size in megabytes; files of 10 MB or more are rejected
        imageName?.length()?.div(
            1024
        )?.toString()?.toLong()?.div(
            1024
        )?.toString()?.toLong()?.let {
            // Example: 9,437,184 bytes gives 9216 KB, then 9 MB, so the file is uploaded;
            // 10,485,760 bytes gives 10 MB and shows the failure toast. The toString and toLong
            // steps leave the value unchanged; only the two integer divisions matter.
            if (it < 10) {
                absolutePath?.let {
                    // Progress is shown on the adapter's current widget, not on selectedHolder.
                    adapter.uploadWidget?.showProgress()
                    imageName?.let { image ->
                        uploadFile(
                            image
                        )
                    }
                }
            } else {
                showFailureToast()
            }
        }
    }

    /**
     * Needs the view; the binding is null after onDestroyView.
     */
    override fun onResumed() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun onPaused() {
        binding!!.progressBar.visibility = View.GONE
    }

    private fun showFailure() {
        // The text is set to the screen width minus 10 px, so the toast spans almost the full
        // width.
        val layout = (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.toast_file_failure,
            null
        ) as ViewGroup
        layout.findViewById<TextView>(R.id.txt)!!.width =
            getScreenSize().first - 10
        Toast(requireContext()).apply {
            // Anchored 200 px above the bottom edge.
            setGravity(Gravity.BOTTOM, 0, 200)
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    private fun addToCache(filePath: FilePath) {
        // Any exception from add is swallowed, so the path is then silently not cached.
        try {
            FilePath.getPaths().add(
                filePath
            )
        } catch (e: Exception) {
        }
    }

    private fun removeFromCache(filePath: FilePath) {
        // Removes by equality, so the instance taken from the list is the one removed.
        FilePath.getPaths().remove(
            filePath
        )
    }

    /**
     * Builds a form part named "content" with the fixed filename "MyPhoto.jpg" that streams the
     * file, plus a second body holding the whole file in memory. With a null selectedFileId
     * nothing is sent.
     */
    private fun uploadFile(file: File) {
        RequestBody.create(
            /* contentType = */
            "multipart/form-data".toMediaTypeOrNull(),
            /* file = */
            file
        ).let {
            MultipartBody.Part.createFormData(
                "content",
                "MyPhoto.jpg",
                it
            )
        }.let {
            // readBytes loads the whole file; callers only reach here after the size check, so it
            // is under 10 MB.
            it to RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                file.readBytes()
            )
        }.apply {
            selectedFileId?.let {
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    it
                )
            }?.let {
                // Arguments are passed as the id body, the raw-bytes body and then the form part.
                getFilesViewModel()
                    .uploadFile(
                        it,
                        second,
                        first
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as app.ui.base.BaseActivity).setBackButtonVisible(false)
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.postEventCode(
                11
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later `!!` accesses would throw.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::insuranceViewModel.isInitialized) {
            insuranceViewModel.completedItems.value = Stepper(
                11
            )
        }
        // Clears the shared paths so a later instance starts empty.
        FilePath.setPaths(ArrayList())
    }

    private fun showFailureToast() {
        showFailure()
    }

    /**
     * Catches any Exception from the block, logs it and prints the stack trace, so a failure while
     * handling a result does not crash the screen.
     */
    private fun executionCatching(
        block: () -> Unit
    ) {
        try {
            block()
        } catch (e: Exception) {
            Log.d(
                "handleException",
                "here in handle"
            )
            e.printStackTrace()
        }
    }

    private fun launchCamera() {
        Intent(
            MediaStore.ACTION_IMAGE_CAPTURE
        ).apply {
            // Resolution is one second, so two captures in the same second share a name and the
            // later photo replaces the earlier one.
            SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.getDefault()
            ).also {
                photoName = it.format(Date())
            }
            val absolutePath = context?.getExternalFilesDir(null)?.absolutePath
            File(
            /* parent = */
                absolutePath,
            /* child = */
                "/${photoName}.jpg"
            ).let {
                // The authority is the package name plus ".provider", so it must match a
                // FileProvider declared for the app, or getUriForFile throws.
                getContext()?.let { context ->
                    FileProvider.getUriForFile(context, "${getContext()?.packageName}.provider", it)
                }
            }.also {
                // With EXTRA_OUTPUT the camera writes the full image to this URI, and no bitmap
                // comes back in the result data.
                putExtra(
                    /* name = */
                    MediaStore.EXTRA_OUTPUT,
                    /* value = */
                    it
                )
            }
            // Request code for a camera capture
            startActivityForResult(
                this,
                1002
            )
        }
    }

    private fun launchGalleryPicker() {
        Intent(
            Intent.ACTION_PICK
        ).apply {
            // The picked image comes back as a URI in the result's data.
            type = "image/*"
            // Request code for a gallery pick
            startActivityForResult(
            /* intent = */
                this,
            /* requestCode = */
                1000
            )
        }
    }

    private fun requestStoragePermission(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // No rationale text and no dialog options are given for the storage check.
        Permissions.check(
            context,
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            null,
            null,
            object : PermissionHandler() {
                override fun onDenied(
                    context: Context,
                    deniedPermissions: ArrayList<String>
                ) {
                    onDenied()
                }

                override fun onGranted() {
                    onGranted()
                }
            }
        )
    }

    private fun requestGalleryPermission(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        Permissions.check(
            context,
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE"
            ),
            getString(
                R.string.str_select_pic_from_galler
            ),
            permissionDialogs,
            object : PermissionHandler() {
                override fun onDenied(
                    context: Context,
                    deniedPermissions: ArrayList<String>
                ) {
                    onDenied()
                }

                override fun onGranted() {
                    onGranted()
                }
            }
        )
    }

    private fun requestCameraPermission(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        Permissions.check(
            context,
            arrayOf(
                "android.permission.CAMERA"
            ),
            getString(
                R.string.str_select_pic_from_camera
            ),
            permissionDialogs,
            object : PermissionHandler() {
                override fun onDenied(
                    context: Context,
                    deniedPermissions: ArrayList<String>
                ) {
                    onDenied()
                }

                override fun onGranted() {
                    onGranted()
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1001 is handled here. A grant opens the gallery; anything else
        // requests the same permissions again under 1001.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchGalleryPicker()
            } else {
                requestPermissions(
                    permissions,
                    1001
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        executionCatching {
            // Cancelled or failed results are ignored, and the row keeps whatever state it had.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    1000 -> {
                        data?.data?.let {
                            // The SDK level is passed along for the helper; the path comes back
                            // later through onPathResolved.
                            filePathHelper.resolvePath(
                                it,
                                Build.VERSION.SDK_INT
                            )
                        }
                    }
                    1002 -> {
                        // Must rebuild the same directory and name that launchCamera gave the
                        // camera, or the size check reads a missing file whose length is 0.
                        val defaultAlbum = getContext()?.getExternalFilesDir(null)?.absolutePath
                        val image = "$defaultAlbum/${photoName}.jpg"
                        val imageName = image.let {
                            File(
                                it
                            )
                        }
                        val filePath = FilePath(
                            selectedPosition,
                            image,
                            selectedFileId
                        )
                        // Same rule as in onPathResolved: at most one cached path per row
                        // position.
                        for (i in FilePath.getPaths().indices) {
                            if (FilePath.getPaths()[i].position == selectedPosition) {
                                removeFromCache(
                                    FilePath.getPaths()[i]
                                )
                                break
                            }
                        }
                        addToCache(
                            filePath
                        )
                        // Size in megabytes; files of 10 MB or more are rejected
                        imageName.length().div(
                            1024
                        ).toString().toLong().div(
                            1024
                        ).toString().toLong().let {
                            // Example: a 5,000,000-byte photo gives 4882 KB, then 4 MB, so it is
                            // uploaded.
                            if (it < 10) {
                                adapter.uploadWidget?.showProgress()
                                uploadFile(
                                    imageName
                                )
                            } else {
                                showFailureToast()
                            }
                        }
                    }
                }
            }
        }
    }
}
