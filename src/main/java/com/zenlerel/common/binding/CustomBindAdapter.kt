/*
 * Data-binding adapters that let layout XML attach callbacks and load images by attribute name.
 * Each static method is keyed by its @BindingAdapter attribute, and the generated binding calls it
 * with the view and the bound expression when that expression is evaluated. Most listener adapters
 * set the view's single listener, so a later call replaces the earlier one. afterTextChanged
 * instead uses addTextChangedListener, which adds another watcher on each call. Both image
 * adapters hand loading to Glide with a 500 ms cross-fade.
 */
package com.zenlerel.common.binding

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Chronometer
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zenlerel.ktx.ext.clickN

object CustomBindAdapter {
    /**
     * 选中状态变化事件
     *
     * View的绑定 app:checkChange="@{callBack}"
     * callBack  (v) ->Unit
     */
    @BindingAdapter("checkChange")
    @JvmStatic
    fun checkChange(checkbox: CompoundButton, action: (Boolean) ->Unit) {
        // The listener replaces any earlier one on this button. action receives only the new
        // checked state, and buttonView is not passed on.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            action(isChecked)
            Log.d("CustomBindAdapter", "结果:$isChecked")
        }

    }

    /**
     * 通用的 ImageView bind
     */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun imageUrl(view: ImageView, url: String) {
        // The application context ties the request to the application rather than to the screen's
        // lifecycle, unlike circleImageUrl, which uses the view's own context.
        Glide.with(view.context.applicationContext)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    /**
     * 通用的 CircleImageView bind
     */
    @BindingAdapter("circleImageUrl")
    @JvmStatic
    fun circleImageUrl(view: ImageView, url: String) {
        // CircleCrop crops the loaded bitmap to a circle before it is shown.
        Glide.with(view.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    /**
     * Passes the current text of the EditText to action on every change.
     */
    @BindingAdapter("afterTextChanged")
    @JvmStatic
    fun EditText.afterTextChanged(action: (String) -> Unit) {
        // The extension receiver is the bound EditText. With JvmStatic it compiles to a static
        // method whose first parameter is that view, which is the shape data binding expects.
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Text is reported from onTextChanged, so action sees each change as it happens. A
            // null s becomes the string "null" through toString.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action(s.toString())
            }
        })
    }

    /**
     * View的绑定 app:intervalClick="@{callBack}"
     *
     * callBack 为 View.OnClickListener
     */
    @BindingAdapter("intervalClick")
    @JvmStatic
    fun intervalClick(view: View, action: View.OnClickListener) {
        // action is always called with the bound view itself.
        view.clickN {
            action.onClick(view)
        }
    }

    /**
     * @see Chronometer.setOnChronometerTickListener
     */
    @BindingAdapter("onChronometerTick")
    @JvmStatic
    fun onChronometerTick(view: Chronometer, action: Chronometer.OnChronometerTickListener) {
        // Wraps the listener so that it receives the bound Chronometer on every tick.
        view.setOnChronometerTickListener {
            action.onChronometerTick(view)
        }
    }

    /**
     * @see View.setSelected
     */
    @BindingAdapter("isSelected")
    @JvmStatic
    fun isSelected(view: View, isSelected: Boolean) {
        // The selected state drives state_selected items in selector drawables and colors.
        view.setSelected(isSelected)
    }
}
