/*
 * A compound text input that inflates a Material TextInputLayout wrapping an edit text into this
 * LinearLayout and exposes styling and behaviour as properties whose setters push each value
 * straight into those child views. The constructor reads the JTextField XML attributes in a fixed
 * order, assigning each through its property setter, then installs one editor-action listener and
 * one touch listener. Later setters override earlier ones where they touch the same child state,
 * so the order of assignments in init matters. The doOn* methods replace the editor-action
 * listener rather than adding to it, while the text-change helpers add watchers that stack up.
 */
package com.priredor.jwidgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.priredor.jwidgets.databinding.LayoutJtextFieldBinding
import com.priredor.jwidgets.extensions.setBackgroundActivatedStateColor
import com.priredor.jwidgets.extensions.setBackgroundNormalStateColor
import com.priredor.jwidgets.extensions.setBackgroundPressedStateColor
import com.priredor.jwidgets.extensions.setCornerRadius
import com.priredor.jwidgets.extensions.setLeftDrawable
import com.priredor.jwidgets.extensions.setStroke

class JTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The getter reads the layout's current error, so the backing field is only written. A null or
     * empty value also disables the error, which removes the error area instead of leaving it
     * blank.
     */
    var errorText: String? = null
        get() = binding.jtextInputLayout.error?.toString()
        set(value) {
            field = value
            binding.jtextInputLayout.error = value
            binding.jtextInputLayout.isErrorEnabled = !value.isNullOrEmpty()
        }

    var hintText: String? = null
        get() = binding.jtextInputLayout.hint?.toString()
        set(value) {
            field = value
            binding.jtextInputLayout.hint = value
        }

    var onJImeOptionsListener: ((jImeOptions: JImeOptions) -> Boolean)? = null

    /**
     * The getter returns the live edit text content. The setter calls setText, which fires every
     * registered text watcher, including those from onTextChangeDelayed.
     */
    var text: String? = null
        get() = binding.jeditText.text?.toString()
        set(value) {
            field = value
            binding.jeditText.setText(value)
        }

    /**
     * Only false is acted on: it stores false and removes the edit text background, so no
     * underline is drawn. A true value leaves both the field and the view unchanged.
     */
    var underlineStyle = false
        set(value) {
            if (!value) {
                field = value
                binding.jeditText.background = null
            }
        }

    /**
     * Password types switch the end icon to the visibility toggle. Other types leave the end icon
     * mode as it was.
     */
    var inputType = JInputType.TEXT
        set(value) {
            binding.jeditText.inputType = JInputType.getInputTypeValue(inputType = value)
            if (value == JInputType.TEXT_PASSWORD || value == JInputType.NUMBER_PASSWORD)
                binding.jtextInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            field = value
        }

    /**
     * SEARCH also puts the search icon on the left of the edit text. The IME value sent to the
     * keyboard comes from getImeOptionValue.
     */
    var imeOptions = JImeOptions.NORMAL
        set(value) {
            binding.jeditText.imeOptions = JImeOptions.getImeOptionValue(options = value)
            if (value == JImeOptions.SEARCH)
                binding.jeditText.setLeftDrawable(R.drawable.ic_action_jsearch)
            field = value
        }

    // -1 means no search icon tint has been set
    var searchColor = -1
        set(value) {
            if (value != -1) {
                binding.jeditText.setLeftDrawable(
                    R.drawable.ic_action_jsearch,
                    value
                )
                field = value
            }
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.jeditText.setTextColor(value)
        }

    /**
     * The getter reads the default color of the hint color state list and falls back to the
     * initial value when no list is set. The setter also tints the end icon, so a later
     * passwordToggleColor assignment overrides that tint.
     */
    var hintTextColor: Int = android.R.attr.colorAccent
        get() = binding.jtextInputLayout.defaultHintTextColor
            ?.defaultColor ?: android.R.attr.colorAccent
        set(value) {
            field = value
            binding.jtextInputLayout.defaultHintTextColor = ColorStateList.valueOf(value)
            binding.jtextInputLayout.setEndIconTintList(ColorStateList.valueOf(value))
        }

    /**
     * This sets both line count and max lines, and also resets maxLength to value times
     * NUMBER_CHARS_PER_LINE. For example, 3 lines give a limit of 120 characters. Text gravity
     * moves to the top.
     */
    var lines: Int = 1
        set(value) {
            field = value

            binding.jeditText.setLines(value)
            binding.jeditText.setMaxLines(value)
            maxLength = value * NUMBER_CHARS_PER_LINE
            binding.jeditText.gravity = Gravity.TOP
        }

    var passwordToggleColor = Color.BLACK
        set(value) {
            field = value
            binding.jtextInputLayout.setEndIconTintList(ColorStateList.valueOf(value))
        }


    var errorTextColor: Int = Color.RED
        set(value) {
            binding.jtextInputLayout.setErrorTextColor(ColorStateList.valueOf(value))
            field = value
        }

    /**
     * The value is in pixels: the initializer uses getDimension, which converts the resource to
     * px, and the setter applies it with COMPLEX_UNIT_PX.
     */
    var textSize: Float = context.resources.getDimension(R.dimen.til_default_text_size)
        set(value) {
            binding.jeditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            field = value
        }

    var maxLength = NUMBER_CHARS_PER_LINE
        set(value) {
            // The new array replaces any filters already on the edit text, so only this length
            // limit remains.
            binding.jeditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            field = value
        }

    /**
     * The getter reports the layout's counterMaxLength, not the backing field. Any value other
     * than -1 enables the counter. Assigning -1 changes nothing and never turns the counter off.
     */
    var maxCounterChars = -1
        get() = binding.jtextInputLayout.counterMaxLength
        set(value) {
            if (value != -1) {
                binding.jtextInputLayout.isCounterEnabled = true
                binding.jtextInputLayout.counterMaxLength = value
                field = value
            }
        }

    var editTextBackground: Int = 0
        set(value) {
            field = value
            binding.jeditText.setBackgroundColor(value)
        }

    var editTextHeight: Int = 0
        get() = binding.jeditText.layoutParams.height
        set(value) {
            field = value
            // This changes the existing layout params object in place.
            binding.jeditText.layoutParams.height = value
        }

    val textInputLayout: TextInputLayout
        get() = binding.jtextInputLayout

    /**
     * The binding is inflated on first access and attached to this view. It is declared before
     * init so the lazy delegate exists when the setters in init first use it.
     */
    private val binding by lazy {
        LayoutJtextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * Sets the default maxLength and the per-line factor used by the lines setter.
         */
        private const val NUMBER_CHARS_PER_LINE = 40
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.JTextField, defStyleAttr, 0)

        // The XML integer is used as an enum ordinal. The current value is the default, and an
        // integer outside the enum range throws.
        inputType =
            JInputType.values()[array.getInt(R.styleable.JTextField_jInputType, inputType.ordinal)]

        imeOptions =
            JImeOptions.values()[array.getInt(R.styleable.JTextField_jImeOptions, imeOptions.ordinal)]

        textColor = array.getColor(R.styleable.JTextField_textColor, textColor)
        // When an attribute is absent, getString returns null and the current property value is
        // assigned back through its setter.
        text = array.getString(R.styleable.JTextField_text) ?: text
        hintText = array.getString(R.styleable.JTextField_hintText) ?: hintText
        hintTextColor = array.getColor(R.styleable.JTextField_hintTextColor, hintTextColor)

        // This runs after hintTextColor, so the toggle tint set here replaces the one the hint
        // color setter applied to the end icon.
        passwordToggleColor = array.getColor(
            R.styleable.JTextField_passwordToggleColor, passwordToggleColor
        )
        errorTextColor = array.getColor(R.styleable.JTextField_errorTextColor, errorTextColor)
        editTextHeight =
            array.getDimensionPixelSize(R.styleable.JTextField_editTextHeight, editTextHeight)
        textSize = array.getDimension(R.styleable.JTextField_textSize, textSize)
        errorText = array.getString(R.styleable.JTextField_errorText) ?: errorText
        // lines runs before maxLength. A missing maxLength attribute therefore defaults to lines
        // times 40, while an explicit one overrides it.
        lines = array.getInt(R.styleable.JTextField_lines, lines)
        maxLength = array.getInt(R.styleable.JTextField_maxLength, maxLength)

        maxCounterChars = array.getInt(R.styleable.JTextField_maxCounterChars, maxCounterChars)

        underlineStyle = array.getBoolean(R.styleable.JTextField_underlineStyle, underlineStyle)

        editTextBackground =
            array.getColor(R.styleable.JTextField_editTextBackgroundTf, editTextBackground)
        // Without the attribute, getColor returns the -1 default, which the searchColor setter
        // ignores.
        searchColor = array.getColor(R.styleable.JTextField_searchColor, searchColor)

        // These go through the overridden methods below, so the colors, stroke and radius apply to
        // the inner TextInputLayout, not to this LinearLayout.
        setBackgroundColor(array.getColor(R.styleable.JTextField_jTextFieldBackgroundColor, 0))
        setBackgroundActivatedColor(
            array.getColor(R.styleable.JTextField_jTextFieldBackgroundActivatedColor, 0)
        )
        setStroke(
            array.getDimensionPixelSize(
                R.styleable.JTextField_jTextFieldStrokeSize,
                context.resources.getDimensionPixelSize(R.dimen.jcardvicew_default_border_size)
            ),
            array.getColor(R.styleable.JTextField_jTextFieldStrokeColor, Color.BLACK)
        )
        setCornerRadius(array.getDimension(R.styleable.JTextField_jTextFieldCornerRadius, 0f))

       // The TypedArray must not be read after recycle, so every attribute read stays above this
       // line.
       array.recycle()

        // The default editor-action handler maps the action id to a JImeOptions and forwards it to
        // onJImeOptionsListener. With no listener it returns false, so the system handles the
        // action. Any doOn* call below replaces this handler.
        binding.jeditText.setOnEditorActionListener { _, actionId, _ ->
            onJImeOptionsListener?.invoke(JImeOptions.getValueFromOption(actionId)) ?: false
        }


        // A press anywhere on the container focuses the edit text and opens the keyboard on
        // ACTION_DOWN. Every event also calls performClick and returns its result.
        setOnTouchListener { view, me ->
            if (me.action == MotionEvent.ACTION_DOWN)
                showKeyboard()
            view.performClick()
        }
    }

    /**
     * This applies to the inner layout's normal-state background instead of this view's own
     * background.
     */
    override fun setBackgroundColor(color: Int) {
        binding.jtextInputLayout.setBackgroundNormalStateColor(color)
    }

    /**
     * Activated and pressed states get the same color.
     */
    fun setBackgroundActivatedColor(color: Int) {
        val jtextInputLayout = binding.jtextInputLayout
        jtextInputLayout.setBackgroundActivatedStateColor(color)
        jtextInputLayout.setBackgroundPressedStateColor(color)
    }

    fun setCornerRadius(radius: Float) {
        binding.jtextInputLayout.setCornerRadius(radius)
    }

    fun setStroke(width: Int, color: Int) {
        binding.jtextInputLayout.setStroke(width, color)
    }

    /**
     * The handler returns true only for DONE, consuming that action. Other actions return false
     * and go to default handling.
     */
    fun doOnJImeOptionsDone(onDone: (JTextField) -> Unit) {
        binding.jeditText.setOnEditorActionListener { _, actionId, _ ->
            if (JImeOptions.getValueFromOption(actionId) == JImeOptions.DONE) {
                onDone(this)
                true
            } else false
        }
    }

    /**
     * This is the general form of the DONE and SEARCH variants and replaces the current
     * editor-action handler in the same way.
     */
    fun doOnImeOptionsClick(option: JImeOptions, onClick: (JTextField) -> Unit) {
        binding.jeditText.setOnEditorActionListener { _, actionId, _ ->
            if (JImeOptions.getValueFromOption(actionId) == option) {
                onClick(this)
                true
            } else false
        }
    }

    fun doOnJImeOptionsSearch(onDone: (JTextField) -> Unit) {
        binding.jeditText.setOnEditorActionListener { _, actionId, _ ->
            if (JImeOptions.getValueFromOption(actionId) == JImeOptions.SEARCH) {
                onDone(this)
                true
            } else false
        }
    }

    fun doBeforeTextChanged(action: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        binding.jeditText.doBeforeTextChanged(action)
    }

    fun doOnTextChanged(action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        binding.jeditText.doOnTextChanged(action)
    }

    fun doAfterTextChanged(action: (text: Editable?) -> Unit) {
        binding.jeditText.doAfterTextChanged(action)
    }

    /**
     * Invokes [action] with the current text once no further change happened for [delay] ms.
     */
    fun onTextChangeDelayed(delay: Long = 500L, action: (CharSequence) -> Unit) {
        // Each call adds a separate watcher with its own timer state, so calling twice runs two
        // independent debouncers. Every edit cancels the pending check and posts a new one on the
        // main thread. For example, with delay 500, edits at t=0 and t=300 cancel the first check,
        // and the action runs once at t=800. The run check also skips a stale callback that fires
        // before delay ms have passed since the last edit.
        var lastTextEdit = 0L
        val handler = Handler(Looper.getMainLooper())
        val inputFinishChecker = object : Runnable {
            var text: CharSequence = ""

            override fun run() {
                if (SystemClock.uptimeMillis() >= lastTextEdit + delay)
                    action(text)
            }
        }
        binding.jeditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(inputFinishChecker)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    lastTextEdit = SystemClock.uptimeMillis()
                    // This stores the Editable itself, so the action receives the field's contents
                    // at the time it runs.
                    inputFinishChecker.text = s
                    handler.postDelayed(inputFinishChecker, delay)
                }
            }
        })
    }

    fun showKeyboard() {
        // Focus comes first so the edit text is the view the input method attaches to.
        binding.jeditText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput toggles the keyboard: if it is already shown implicitly, this call can
        // hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun closeKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setLeftDrawable(drawableRes: Int, color: Int) {
        // The drawable is applied only in SEARCH mode. Otherwise the call does nothing.
        if (imeOptions == JImeOptions.SEARCH)
            binding.jeditText.setLeftDrawable(drawableRes, color)
    }

    enum class JInputType {
        TEXT,
        EMAIL,
        TEXT_PASSWORD,
        NUMBER_PASSWORD,
        PERSONAL_NAME,
        PHONE,
        NUMBER,
        NUMBER_DECIMAL,
        MULTI_LINES,
        TEXT_CAPITALIZE;

        companion object {
            /**
             * Each case combines an input class with variation or flag bits. For example, EMAIL is
             * the text class plus the email address variation.
             */
            fun getInputTypeValue(inputType: JInputType): Int = when (inputType) {
                TEXT -> InputType.TYPE_CLASS_TEXT
                EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                TEXT_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                NUMBER_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                PERSONAL_NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                PHONE -> InputType.TYPE_CLASS_PHONE
                NUMBER -> InputType.TYPE_CLASS_NUMBER
                NUMBER_DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                MULTI_LINES -> InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
                TEXT_CAPITALIZE -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
        }
    }

    /**
     * value holds the EditorInfo action id that getValueFromOption matches against;
     * getImeOptionValue returns the same ids.
     */
    enum class JImeOptions(val value: Int) {
        NORMAL(EditorInfo.IME_ACTION_UNSPECIFIED),
        SEARCH(EditorInfo.IME_ACTION_SEARCH),
        NEXT(EditorInfo.IME_ACTION_NEXT),
        PREVIOUS(EditorInfo.IME_ACTION_PREVIOUS),
        DONE(EditorInfo.IME_ACTION_DONE);

        companion object {
            fun getImeOptionValue(options: JImeOptions): Int = when (options) {
                NORMAL -> EditorInfo.IME_ACTION_UNSPECIFIED
                SEARCH -> EditorInfo.IME_ACTION_SEARCH
                NEXT -> EditorInfo.IME_ACTION_NEXT
                PREVIOUS -> EditorInfo.IME_ACTION_PREVIOUS
                DONE -> EditorInfo.IME_ACTION_DONE
            }

            /**
             * Unknown action ids fall back to NORMAL. For example, the 0 sent by a hardware Enter
             * key matches IME_ACTION_UNSPECIFIED, which is NORMAL.
             */
            fun getValueFromOption(value: Int): JImeOptions =
                values().firstOrNull { it.value == value } ?: NORMAL
        }
    }
}
