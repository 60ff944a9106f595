/*
 * Search box built from view_search_view: an EditText and a button. A tap on the button reads the
 * current text and passes it to the OnSearchListener. setSetEdText fills the field from code. The
 * only constructor takes an AttributeSet, so the view is meant to come from a layout file.
 */
package hzst.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import hzst.android.R;

/**
 * 搜索框：输入框和搜索按钮，点击按钮把输入的文字交给OnSearchListener。
 */
public class MySearchView extends LinearLayout {

	private EditText etKey;
	private Button btnSearch;
	private OnSearchListener onSearchListener;

	public MySearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_search_view, this);
		etKey = (EditText) findViewById(R.id.et_key);
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before a listener is set are ignored. Empty text is still passed on.
				if (onSearchListener != null) {
					onSearchListener.doSearch(etKey.getText().toString());
				}
			}
		});
	}

	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.onSearchListener = onSearchListener;
	}

	/**
	 * 设置输入框的文字
	 */
	public void setSetEdText(String text) {
		etKey.setText(text);
	}

	public interface OnSearchListener {
		void doSearch(String curstr);
	}
}
