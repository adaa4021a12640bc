/*
 * Asks for a file name in an alert whose only view is an EditText. The confirm listener gets that
 * field, this fragment and a coroutine scope, while cancel gets a listener that does nothing.
 */
package com.example.autodriving.ui.others

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import app.handlers.NoOpDialogListener

//输入文件名称Fragment

class GetInputDialogFragment: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A new IO scope is made on each dialog creation, and the SupervisorJob keeps one failed
        // child from cancelling the others.
        var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val editText = EditText(activity) //弹出框中的输入框
        editText.hint = "请输入要保存文件名称" //输入框中的提示语
        val alertDialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton("确认",//设置确认按钮
              GetInputDialogClickListener(editText, this@GetInputDialogFragment, scope))
                setNegativeButton("取消",//设置取消按钮
                    NoOpDialogListener())
                setView(editText)
            }
            builder.create()
        }

        // Fails when no activity is attached.
        return alertDialog ?: throw IllegalStateException("Activity is Empty")
    }

    companion object {
        const val DEFAULT_VALUE = 0x0000
    }
}
