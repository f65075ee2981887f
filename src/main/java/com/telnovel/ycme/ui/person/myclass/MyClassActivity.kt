/*
 * Shows the user's classes in a list and lets them join a class by scanning a code. onCreate sets
 * up the view binding, the adapter, the view model observer and the scan button, then asks
 * MyClassViewModel for data. Each list the view model emits replaces the adapter contents. The
 * scan button first checks the camera permission; if it is missing, a dialog explains why and asks
 * for it through EasyPermissions, whose results come back via onRequestPermissionsResult. A
 * successful scan reloads the list.
 */
package com.telnovel.ycme.ui.person.myclass

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.telnovel.ycme.R
import com.telnovel.ycme.databinding.ActivityMyClassBinding
import com.telnovel.ycme.ui.home.scan.ScanCodeActivity
import com.quavonex.common.BaseActivity
import com.quavonex.common.util.ToastUtil
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MyClassActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityMyClassBinding
    private lateinit var viewModel: MyClassViewModel
    private lateinit var adapter: MyClassAdapter
    /**
     * Registered as a field initializer so it exists before the activity starts. RESULT_SUCCESS
     * shows a toast and reloads the list, RESULT_FAIL shows the "msg" extra (empty text if
     * absent), and any other result code is ignored.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == ScanCodeActivity.RESULT_SUCCESS) {
            ToastUtil.showToast("加入成功")
            loadData()
        }

        if (it.resultCode == ScanCodeActivity.RESULT_FAIL) {
            ToastUtil.showToast(it.data?.getStringExtra("msg") ?: "")
        }

    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Children 1 and 2 of the root are passed to resizeContent again so the layout follows the
        // new configuration.
        val views = arrayOf(binding.root.getChildAt(1), binding.root.getChildAt(2))
        resizeContent(views)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val views = arrayOf(binding.root.getChildAt(1), binding.root.getChildAt(2))
        resizeContent(views)
        // Order matters: the adapter must exist before the observer can deliver data, and the view
        // model must be assigned before loadData runs.
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = MyClassAdapter()
        binding.recyclerView.adapter = adapter
        // The loading view stays until the first list arrives. The observer then swaps in the
        // no-data view, so an empty result, including a failed request, shows "no data".
        adapter.setEmptyView(R.layout.empty_view_loading_data)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(MyClassViewModel::class.java)
        viewModel.list.observe(this) {
            adapter.setEmptyView(R.layout.empty_view_no_data)
            adapter.setList(it)
        }

    }

    private fun setListener() {
        throttleClick(binding.btnScan){
            // Without the camera permission, this branch only explains and requests it.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder(this)
                    .setTitle("银成医考需要摄像头权限")
                    .setMessage("用于扫码。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .setPositiveButton("下一步") { _, _ ->
                        EasyPermissions.requestPermissions(
                            activity,
                            "扫码需要相机权限",
                            111,
                            Manifest.permission.CAMERA
                        )
                    }.show()
                // onPermissionsGranted does nothing, so after granting, the user has to tap again
                // to scan.
                return@throttleClick
            }
            scan()
        }
    }

    private fun scan() {
        val intent = Intent(context, ScanCodeActivity::class.java)
        // Tells ScanCodeActivity that this scan is for joining a class.
        intent.putExtra("type", ScanCodeActivity.TYPE_CLASS)
        scanLauncher.launch(intent)
    }

    /**
     * Called from onCreate and after each successful scan.
     */
    override fun loadData() {
        viewModel.loadData()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyClassActivity::class.java))
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Only acts when the permission is permanently denied, pointing the user to the app settings;
     * an ordinary denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限未开启")
                .setRationale("请打开相机权限")
                .build()
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
