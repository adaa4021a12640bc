/*
 * A title bar view that inflates its layout into itself. It sets the title from the title_name XML
 * attribute and gives the title_Back image button a SettingsActionClickListener.
 */
package com.example.autodriving.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.example.autodriving.R
import app.handlers.SettingsActionClickListener

/**
 * It needs an AttributeSet, so it is built from layout XML.
 */
class StatusBarLayout(context: Context, attrs: AttributeSet):FrameLayout(context, attrs) {
    companion object{
        const val INITIAL_VALUE = 0x0000
    }

    init{
        // Attaching to this must come first, or the findViewById calls below return null.
        LayoutInflater.from(context).inflate(R.layout.title_statusbar,this)
        //自定义组件中需要传递属性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StatusBar)
        //自定义组件初始化状态栏中设置按钮
        val settingsButton = findViewById<ImageButton>(R.id.title_Back)
        settingsButton.setOnClickListener (SettingsActionClickListener(context, 5))
        //自定义组件初始化状态栏标题
        val titleName = findViewById<TextView>(R.id.title_name)
        titleName.text = attributes.getString(R.styleable.StatusBar_title_name)
        //回收TypedArray
        attributes.recycle()
    }
}
