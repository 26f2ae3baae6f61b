/*
 * Shows one titled block of text from JSON. The title comes from "mName" and the body from the
 * "mContents" object, where a non-empty "dDesc" replaces "content". Without an "mContents" object,
 * neither view is given any text.
 */
package com.quavemex.leyi.view;

import android.widget.TextView;

import butterknife.InjectView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.tools.JSONUtils;
import com.quavemex.leyi.tools.Utils;

import org.json.JSONObject;

public class PublicTextView  extends BaseView{
	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.content)
	TextView mContent;
	
	
	private JSONObject data;
	private JSONObject contents;
	
	public PublicTextView(BaseActivity activity, JSONObject data) {
		super(activity, R.layout.leyi_public_text);
		this.data=data;
		contents= JSONUtils.getJSONObject(data, "mContents", null);
		bindData();
	}
	
	private void bindData(){
		
		if(contents!=null){
			String title=JSONUtils.getString(data, "mName", "");
			String content= JSONUtils.getString(contents, "content", "");
			String desc= JSONUtils.getString(contents, "dDesc", "");

			if(!Utils.isEmpty(desc)){
				content=desc;
			}
			
			mTitle.setText(title);
			
			mContent.setText(content);
		}
		
	}

}
