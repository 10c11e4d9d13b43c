/*
 * Shows a row of IdentifyCodeView cells over a hidden-cursor EditText that only collects
 * keystrokes. Each typed character is moved into the first empty cell, and a delete press clears
 * the last filled one. The cell count and divider are read in the constructor, but the cells are
 * built in onFinishInflate, so the layout must be inflated from XML (or setEtNumber called) before
 * setText, onKeyDelete or getTextContent can run. A #333333 line marks the next cell to fill and
 * #C7C7CD the rest, and every method that changes the cells keeps that marking in step.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;

/**
 * 验证码输入框
 *
 */

public class IdentifyingCodeLayout extends RelativeLayout {
    private LinearLayout containerEt;
    private EditText et;
    private IdentifyCodeView[] mTextLayouts;
    private Drawable mEtDividerDrawable;// 分隔符
    private int mEtNumber;//验证码的位数
    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeLayout(Context context) {
        this(context, null);
    }

    public IdentifyingCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentifyingCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code, this);
        containerEt = (LinearLayout) findViewById(R.id.container_et);
        et = (EditText) findViewById(R.id.et);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdentifyingCodeLayout, defStyleAttr, 0);
        // Index 0 is the cell count, defaulting to 1; index 1 is the optional divider drawable,
        // null when not given.
        mEtNumber = typedArray.getInteger(0, 1);
        mEtDividerDrawable = typedArray.getDrawable(1);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initCodeView(getContext(), mEtNumber, mEtDividerDrawable);
        initEtContainer(mTextLayouts);
        setListener();
    }
    //只能输入数字和X
    public void resetEtKeyListener() {
        // Not applied during setup; the X/x-and-digits filter only takes effect once a caller
        // invokes this.
        et.setKeyListener(myKeyListener);
    }
    NumberKeyListener myKeyListener = new NumberKeyListener() {
        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        @Override
        protected char[] getAcceptedChars() {
            /**
             * 数字键及X
             */
            return "Xx0123456789".toCharArray();
        }
    };
    private void initCodeView(Context context, int etNumber, Drawable etDividerDrawable) {
        et.setCursorVisible(false);//隐藏光标

        // Capping the EditText at the cell count means a paste longer than the cells is cut before
        // afterTextChanged sees it.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etNumber)});//设置最大长度

        if (etDividerDrawable != null) {
            // A Drawable without bounds draws nothing, so the divider is sized to its minimum
            // dimensions before the LinearLayout uses it.
            etDividerDrawable.setBounds(0, 0, etDividerDrawable.getMinimumWidth(), etDividerDrawable.getMinimumHeight());
            containerEt.setDividerDrawable(etDividerDrawable);
        }

        mTextLayouts = new IdentifyCodeView[etNumber];
        for (int i = 0; i < mTextLayouts.length; i++) {
            IdentifyCodeView textLayout = new IdentifyCodeView(context);
            // Only the first cell starts with the #333333 line, marking it as the next to fill.
            if(i == 0){
                textLayout.setLineColor(Color.parseColor("#333333"));
            }else{
                textLayout.setLineColor(Color.parseColor("#C7C7CD"));
            }
            mTextLayouts[i] = textLayout;
        }
    }

    private void initEtContainer(IdentifyCodeView[] identifyCodeView) {
        for (IdentifyCodeView anIdentifyCodeView : identifyCodeView) {
            containerEt.addView(anIdentifyCodeView);
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // The EditText only collects input: each character is moved into the next empty cell and the
        // field is cleared. Clearing fires this watcher again with empty text, which the empty
        // check skips.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                if (!inputStr.equals("")) {
                    for (int i = 0; i < inputStr.length(); i++) {
                        setText(String.valueOf(inputStr.charAt(i)));
                    }
                    et.setText("");
                }
            }
        });

        et.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            // Only the ACTION_DOWN of delete is consumed, so one press clears one cell; the
            // matching ACTION_UP and all other keys go on to the EditText.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDelete();
                flag = true;
            }
            return flag;
        });
    }


    public void setText(String inputContent) {
        // Fills the first cell whose trimmed text is empty and stops, so characters beyond the
        // last cell are dropped. inputComplete fires after every filled cell, not only the last,
        // so a listener wanting the whole code should compare getTextContent().length() with the
        // cell count. Example with 4 cells: filling cell 0 turns its line #C7C7CD and cell 1's
        // #333333; filling cell 3 has no next cell to mark.
        for (int i = 0; i < mTextLayouts.length; i++) {
            IdentifyCodeView textLayout = mTextLayouts[i];
            if (TextUtils.isEmpty(textLayout.getNumber())) {
                textLayout.setNumber(inputContent);
                if(inputCompleteListener != null){
                    inputCompleteListener.inputComplete();
                }
                textLayout.setLineColor(Color.parseColor("#C7C7CD"));
                if(i < (mEtNumber - 1)){
                    mTextLayouts[i + 1].setLineColor(Color.parseColor("#333333"));
                }
                break;
            }
        }
    }

    public void onKeyDelete() {
        // Scans from the end to clear the last filled cell, which then gets the #333333 marker
        // while the cell after it goes back to #C7C7CD. With cells "1","2","","" it clears cell 1
        // and unmarks cell 2. With every cell empty nothing changes and deleteContent is not
        // called.
        for (int i = mTextLayouts.length - 1; i >= 0; i--) {
            IdentifyCodeView textLayout = mTextLayouts[i];
            if (!TextUtils.isEmpty(textLayout.getNumber())) {
                textLayout.setNumber("");
                if(inputCompleteListener != null){
                    inputCompleteListener.deleteContent();
                }
                textLayout.setLineColor(Color.parseColor("#333333"));
                if(i < (mEtNumber - 1)){
                    mTextLayouts[i + 1].setLineColor(Color.parseColor("#C7C7CD"));
                }
                break;
            }
        }
    }

    public String getTextContent() {
        StringBuilder stringBuffer = new StringBuilder();
        // Empty cells add nothing, so a partly filled code yields a shorter string rather than one
        // with gaps.
        for (IdentifyCodeView textLayout : mTextLayouts) {
            stringBuffer.append(textLayout.getNumber());
        }
        return stringBuffer.toString();
    }

    public void clearAllText() {
        // Resets contents and markers without calling either listener method.
        for (int i = 0; i < mTextLayouts.length; i++) {
            if(i == 0){
                mTextLayouts[i].setLineColor(Color.parseColor("#333333"));
            }else{
                mTextLayouts[i].setLineColor(Color.parseColor("#C7C7CD"));
            }
            mTextLayouts[i].setNumber("");
        }
    }

    public void setEtNumber(int number) {
        // Rebuilding drops whatever was entered along with the old cells. The text watcher and key
        // listener stay on the same EditText, so they need not be added again, and initCodeView
        // renews the length filter.
        this.mEtNumber = number;
        containerEt.removeAllViews();
        initCodeView(getContext(), mEtNumber, mEtDividerDrawable);
        initEtContainer(mTextLayouts);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
