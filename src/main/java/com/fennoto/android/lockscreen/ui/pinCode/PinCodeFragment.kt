/*
 * A PIN entry screen: digit and clear buttons feed a view model, and the fragment shows its
 * status, PIN text and background URL through a label, a PinCodeView and a background image.
 * onCreate reads the requested PinStatus from the arguments and passes it to the view model.
 * onCreateView then inflates the layout, registers observers on the view model's data against the
 * activity, wires the keypad and attaches a PinInputListener to the PinCodeView. The CREATED and
 * CHANGED statuses also schedule a finish step after 500 ms.
 */
package com.fennoto.android.lockscreen.ui.pinCode

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatImageButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dbzlockkscre.R
import com.fennoto.android.lockscreen.utils.AppUtils
import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView
import java.util.HashMap

class PinCodeFragment : Fragment(), View.OnClickListener {

    /**
     * Created lazily by PinVmProvider on first access, which is the requestStatus call in
     * onCreate.
     */
    private val pinVm: PinVm by lazy(PinVmProvider(this) as () -> PinVm)

    /**
     * Stays null until findCachedView first runs, and is emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null


    /**
     * Set only in onCreate from the arguments and read right after.
     */
    private lateinit var status: PinStatus
    /**
     * Assigned in onCreateView, so calling loadBackground before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView

    companion object {

        @JvmStatic
        fun PinCodeFragment.onStatusChanged(status: PinStatus) {
            when (status) {
                PinStatus.CREATING -> setLabelText(R.string.pin_code_create)
                PinStatus.CREATED -> {
                    setLabelText(R.string.pin_code_created)
                    scheduleFinish()
                }
                PinStatus.CONFIRMING -> setLabelText(R.string.pin_code_confirm)
                PinStatus.CHANGING -> setLabelText(R.string.pin_code_enter)
                PinStatus.PIN_NOT_EQUALS -> setLabelText(R.string.pin_code_not_equals)
                PinStatus.WRONG_PIN -> setLabelText(R.string.pin_code_wrong)
                PinStatus.CHANGED -> {
                    setLabelText(R.string.pin_code_changed)
                    scheduleFinish()
                }
            }
        }

        @JvmStatic
        fun PinCodeFragment.loadBackground(url: String?) {
            // Does nothing when the fragment is not attached to an activity, and passes a null url
            // on unchanged.
            activity?.let { AppUtils.loadImage(it, url, imageView) }
        }

        @JvmStatic
        fun PinCodeFragment.onPinEntered(pin: String) {
            // The PIN is submitted first, then pinText is reset to an empty string so the next
            // entry starts blank.
            pinVm.submitPin(pin)
            pinVm.pinText.value = ""
        }
    }



    private fun scheduleFinish() {
        // Handler() binds to the calling thread's Looper and throws if that thread has none.
        Handler().postDelayed(PinFinishRunnable(this), 500)
    }

    private fun setLabelText(@StringRes text: Int) {
        // Looked up on every call, not cached, and skipped when the fragment has no view.
        view?.findViewById<TextView>(R.id.label)?.let { label ->
            label.text = getString(text)
        }
    }

    // Looks up a view of the fragment's layout once and keeps it by id
    fun findCachedView(id: Int): View? {
        // Created on demand, so the cache also works after onDestroyView has cleared it.
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache?.get(id)
        if (view == null) {
            // Returns null without caching when the fragment has no view or the id is absent. A
            // found view is stored, so later calls for the same id skip findViewById.
            view = this.view?.findViewById<View>(id) ?: return null
            viewCache?.put(id, view)
        }
        return view
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.clear -> {
                // Clear only removes the last digit; this fragment never resets the whole PIN from
                // here.
                pinVm.deleteLastDigit()
                return
            }
            else -> {

                // Every registered button other than clear adds to the PIN: the text shown so far
                // plus the digit of the pressed id. Needs the fragment to be attached to an
                // activity.
                pinVm.setPinText((findCachedView(R.id.pinCodeView) as PinCodeView)
                        .text.toString() + AppUtils.getDigit(activity!!, v?.id))
                return
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must carry a PinStatus under "param1". Otherwise status stays unset and
        // the next line throws.
        arguments?.let {
            status = it.getSerializable("param1") as PinStatus
        }
        pinVm.requestStatus(status)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.pin_code_view, container, false)

        imageView = view.findViewById<ImageView>(R.id.backgroundImage)

        // Observers use the activity as their lifecycle owner and are not registered when no
        // activity is attached.
        activity?.let {
            pinVm.statusEvent.observe(it, PinStatusObserver(this) as Observer<PinStatus>)

            pinVm.pinText.observe(it, PinTextObserver(this) as Observer<String>)

            pinVm.backgroundUrl.observe(it, PinStringObserver(this) as Observer<String>)
        }


        // The ten digit buttons and clear all share this fragment's onClick, which tells them
        // apart by view id.
        view.findViewById<Button>(R.id.one)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.two)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.three)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.four)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.five)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.six)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.seven)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.eight)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.nine)
                .setOnClickListener(this);
        view.findViewById<Button>(R.id.zero)
                .setOnClickListener(this);
        view.findViewById<AppCompatImageButton>(R.id.clear)
                .setOnClickListener(this);

        // Input finished in the PinCodeView is handed to a PinInputListener built with this
        // fragment.
        view.findViewById<PinCodeView>(R.id.pinCodeView).setListener(PinInputListener(this))


        return view;
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed layout so that later lookups resolve against the next
        // inflated view.
        viewCache?.clear()
    }
}
