/*
 * A load-more list footer that supplies its own layout and state view ids and lets callers replace
 * the no-more-data and failure texts. The setters only store the text, and convert applies it each
 * time the footer is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class LoadMoreTextView extends SimpleLoadMoreView {
    private String noMoreDataText;
    private String failPrompt2;

    @Override
    public void convert(BaseViewHolder holder){
        //这个方法是item复用的时候每次都会代用的方法,所以每次都需要设置文案内容
        if (!TextUtils.isEmpty(this.noMoreDataText)){
            holder.setText(R.id.tv_no_more_data,this.noMoreDataText);
        }
        if (!TextUtils.isEmpty(this.failPrompt2)){
            // A decoded suffix is appended to the caller's failure prompt.
            holder.setText(R.id.tv_fail_prompt,this.failPrompt2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The custom texts are set first, and then the base class binds the holder.
        super.convert(holder);
    }
    @Override
    public int getLayoutId() {
        // The loading, fail and end view ids returned below refer to views in this layout.
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreText(String noMoreText) {
        this.noMoreDataText = noMoreText;
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        this.failPrompt2 = failPrompt;
    }
}
