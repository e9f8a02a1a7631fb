/*
 * A numeric keypad view that inflates a light or dark button layout into itself. Each digit or
 * delete tap causes a vibration and a key-down event sent to the hosting Activity, and a tap on
 * the biometrics button runs the listener. The Activity is captured once in init and cleared on
 * detach. Child views that are looked up are cached in viewCache, and inflateLayout empties that
 * cache before it builds a layout.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.java.KoinJavaComponent as ServiceLocator

class KeyboardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
     /**
      * Maps a view id to the child found for it. Only findCachedView fills it, on a hit, and it is
      * emptied whenever the layout is rebuilt.
      */
     val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var listener: TaskHandler? = null

    /**
     * Resolved from the Koin container on first use, through getOceanSdk.
     */
    private val  oceanSdkLazy: Lazy<OceanSdk> = ServiceLocator.inject(OceanSdk::class.java)

    private var activity: Activity? = null

    /**
     * If the context matches neither of the checked types, activity stays null and key taps only
     * vibrate. Style 1 selects the dark layout.
     */
    init {
	    if (context is Activity) {
		    this.activity = context as Activity
		}
		else
		    if ((context as Any) is Fragment) {
		        this.activity = ((context as Any) as Fragment).activity
			}
		this.inflateLayout(1)
	}

    private fun clearActivity() {
	    this.activity = null
	}
	
	fun disable() {
		this.setAlpha(0.5f)
		ViewAnimators.setEnabledRecursive(this, false)
	}
	
	fun enable() {
		this.setAlpha(1.0f)
		ViewAnimators.setEnabledRecursive(this, true)
	}
	
	/**
	 * Ids that are not found are not cached, so each later lookup for them searches the tree
	 * again.
	 */
	fun findCachedView(id: Int): View? {
	    val cachedView: View? = this.viewCache.get(id)
		if (cachedView != null) {
		    return cachedView
		}
		val view: View? = this.findViewById<View>(id)
		if (view != null) {
		    this.viewCache.put(id, view)
		    return view
		}
		return null
	}
	
	fun clearViewCache() {
	    this.viewCache.clear()
	}
	
	private fun getOceanSdk(): OceanSdk {
	    return this.oceanSdkLazy.value
	}
	
	/**
	 * The first value of each pair is the view that gets the click listener, and the second is the
	 * key code that onKeyClicked sends.
	 */
	private fun bindKeyButtons(vararg keys: Encryptor<out View, Int>) {
	    for (key in keys) {
		    InstrumentationCallbacks.setOnClickListenerCalled(key.first, { it: View? ->
			    onKeyClicked(this@KeyboardView, key, it)
			})
		}
	}
	
	/**
	 * Style 2 gives the light layout and any other value gives the dark one. Old children and
	 * cached views are dropped first, so no lookup can return a view from the replaced layout.
	 */
	fun inflateLayout(style: Int) {
	    this.removeAllViews()
	    this.clearViewCache()
		val inflate: LayoutInflater
		var layout: Int = 0
		if (style == 2) {
			inflate = LayoutInflater.from(this.context)
			layout = R.layout.keyboard_light_view
		}
		else {
			inflate = LayoutInflater.from(this.context)
			layout = R.layout.keyboard_dark_view
		}
		// With attachToRoot set to true, inflate returns this view itself, so the lookups below
		// search the whole keyboard.
		val inflatedView: View = inflate.inflate(layout, this, true)
		
		// each button sends the paired Android key code
		this.bindKeyButtons(Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_0), 7), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_1), 8), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_2), 9), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_3), 10), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_4), 11), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_5), 12), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_6), 13), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_7), 14), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_8), 15), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_9), 16), Encryptor(inflatedView.findViewById<Button>(R.id.btn_number_del), 66))
		InstrumentationCallbacks.setOnClickListenerCalled(inflatedView.findViewById<ImageButton>(R.id.btn_biometrics), { it: View? ->
		    notifyBackClicked(this@KeyboardView, it)
		})
	}
	
	companion object {
	    private const val zeroValue: Float = 0.0f

	    private fun notifyBackClicked(keyboard: KeyboardView, it: View?) {
		    if (keyboard.listener != null) {
			    val listener: TaskHandler? = keyboard.listener
					listener!!.runTask()
			}
		}
		
		/**
		 * Every tap vibrates, but the key-down event is sent only while activity is non-null.
		 */
		private fun onKeyClicked(keyboard: KeyboardView, key: Encryptor<out View, Int>, it: View?) {
		    keyboard.getOceanSdk().biometrics.vibrate(keyboard.context)
			val activity: Activity? = keyboard.activity
			if (activity != null) {
			    activity.onKeyDown(key.second, KeyEvent(KeyEvent.ACTION_DOWN, key.second))
			}
		}
	}
	
	/**
	 * After this, activity is null, and since only init sets it, a keyboard that is attached again
	 * no longer forwards keys.
	 */
	override fun onDetachedFromWindow() {
	    this.clearActivity()
		super.onDetachedFromWindow()
	}
	
	/**
	 * The biometrics button is shown only when a listener is set and biometrics report
	 * hasMigrated. Otherwise it is INVISIBLE and still keeps its space in the layout.
	 */
	fun setListener(listener: TaskHandler?) {
	    this.listener = listener
		(this.findCachedView(R.id.btn_biometrics) as ImageButton).visibility = (if (this.listener != null && this.getOceanSdk().biometrics.hasMigrated()) View.VISIBLE else View.INVISIBLE)
	}
}
