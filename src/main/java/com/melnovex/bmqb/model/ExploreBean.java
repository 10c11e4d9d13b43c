/*
 * Describes a discover page made of six sections: slides, a top banner, navigation entries,
 * company info entries, a middle banner and product entries. Gson maps the JSON key named in each
 * @SerializedName to its camelCase field. Each section has its own nested Serializable type
 * holding display text, images and link addresses. Everything is read-only, so callers go from the
 * outer getters into the nested beans and must expect any section to be null when the response
 * leaves it out.
 */
package com.melnovex.bmqb.model;

import com.google.gson.annotations.SerializedName;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页
 */
public class ExploreBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -5497632336718931644L;
    /**
     * The annotation, not the field name, sets the JSON key that Gson matches, so editing this
     * text to differ from the response key leaves the field null after parsing.
     */
    @SerializedName("slide_list")
    private List<SlideListBean> slideList;
    @SerializedName("top_banner")
    private TopBannerBean topBanner;
    @SerializedName("navigation_list")
    private List<NavigationListBean> navigationList;
    /**
     * This key mixes camelCase and snake_case and must match the response exactly as written, or
     * Gson leaves this list null.
     */
    @SerializedName("companyInfo_list")
    private List<CompanyInfoListBean> companyInfoList;
    @SerializedName("middle_banner")
    private MiddleBannerBean middleBanner;
    @SerializedName("product_info_list")
    private List<ProductInfoListBean> productInfoList;

    public List<SlideListBean> getSlideList() {
        return slideList;
    }

    public TopBannerBean getTopBanner() {
        return topBanner;
    }

    public List<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public List<CompanyInfoListBean> getCompanyInfoList() {
        return companyInfoList;
    }

    public MiddleBannerBean getMiddleBanner() {
        return middleBanner;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    /**
     * This type, like the other nested types, must stay Serializable because the outer bean holds
     * it in non-transient fields, and Java serialization would fail otherwise.
     */
    public static class SlideListBean implements Serializable {
        /**
         * List order follows the JSON array and nothing here sorts by this number, so callers that
         * need this order must sort the list themselves.
         */
        private int sequence;
        private String image;
        private String title;
        private String content;
        private String link;

        public int getSequence() {
            return sequence;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }
    }

    public static class TopBannerBean implements Serializable {
        private String image;
        private String title;
        private String link;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    public static class NavigationListBean implements Serializable {
        private String name;
        private String icon;
        private String link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }

    public static class CompanyInfoListBean implements Serializable {
        private String icon;
        private String title;
        private String content;
        private String link;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }
    }

    public static class MiddleBannerBean implements Serializable {
        private String image;
        private String title;
        private String link;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * Unlike the other sections, this one has only a title and a link, with no image.
     */
    public static class ProductInfoListBean implements Serializable {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
