/*
 * Lets the user type a code by hand or open a scanner, and on verify passes the non-empty code to
 * ActivityJumpUtil.jumpToAdvantageResult with 1 as its third argument. The system permission
 * result goes through EasyPermissions, which calls back into this activity. When a permission has
 * been permanently denied, it shows a dialog that leads the user to the app settings.
 */
package com.telnovel.ycme.ui.home.advantage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.telnovel.ycme.databinding.ActivityGenuineAdvantageBinding
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.quavonex.common.BaseActivity
import com.quavonex.common.util.ToastUtil
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class GenuineAdvantageActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdvantageResultNewActivity::class.java))
        }
    }

    lateinit var binding: ActivityGenuineAdvantageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenuineAdvantageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
        loadData()
        // Focus goes to the code field last, after the listeners are set, so the user can start
        // typing as soon as the screen opens.
        binding.etCode.requestFocus()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivScan.setOnClickListener { ActivityJumpUtil.jumpToScan(this) }
        binding.tvVerify.setOnClickListener {
            // TextUtils.isEmpty treats null and zero-length text as empty, so a code of only
            // spaces still passes this check.
            if (TextUtils.isEmpty(binding.etCode.text)) {
                // The toast asks the user to enter the anti-counterfeit code.
                ToastUtil.showToast("请输入防伪码")
                return@setOnClickListener
            }
            ActivityJumpUtil.jumpToAdvantageResult(
                context,
                binding.etCode.text.toString(),
                1
            )
        }
    }


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // This is true only when the user has chosen not to be asked again. A plain denial falls
        // through and shows nothing.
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
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied. Without this call neither callback fires.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun loadData() {
    }
}
