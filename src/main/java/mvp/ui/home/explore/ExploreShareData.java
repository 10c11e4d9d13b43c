/*
 * Serializable holder for a slide's share title and content, passed through the router as the
 * "share_data" extra when a banner slide is opened.
 */
package mvp.ui.home.explore;

import java.io.Serializable;

public class ExploreShareData implements Serializable {
    private static final long serialVersionUID = -1534615378970444270L;
    private String mShareContent;
    private String mShareTitle;

    ExploreShareData(String shareTitle, String shareContent) {
        this.mShareTitle = shareTitle;
        this.mShareContent = shareContent;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareContent() {
        return mShareContent;
    }

}
