/*
 * Binding adapter for afterTextChanged. Each call adds a new TextWatcher, which hands the whole
 * text, not only the change, to action after every edit.
 */
package com.zenlerel.mvvmcore.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

/**
 * 每次文字变化后把当前文字交给 action
 */
@BindingAdapter("afterTextChanged")
fun EditText.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}
