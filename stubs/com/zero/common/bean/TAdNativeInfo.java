/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.bean;

import java.util.List;

/**
 * One native ad as the host sees it.
 */
public class TAdNativeInfo {
    private String adId;
    private String title;
    private String description;
    private String socialContext;
    private String sponsoredTranslation;
    private String adCallToAction;
    private int source;
    private Image icon;
    private List<Image> imageList;
    private NativeAdWrapper<?> nativeAdWrapper;
    private int adt;
    private int ttl;
    private int adSource;
    private int priority;

    public void setAdId(String adId) { this.adId = adId; }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return description; }

    public void setSocialContext(String socialContext) { this.socialContext = socialContext; }

    public void setSponsoredTranslation(String sponsoredTranslation) { this.sponsoredTranslation = sponsoredTranslation; }

    public void setAdCallToAction(String adCallToAction) { this.adCallToAction = adCallToAction; }

    public String getAdCallToAction() { return adCallToAction; }

    public void setSource(int source) { this.source = source; }

    public void setIcon(Image icon) { this.icon = icon; }

    public Image getIcon() { return icon; }

    public void setImageList(List<Image> imageList) { this.imageList = imageList; }

    public List<Image> getImageList() { return imageList; }

    public void setNativeAdWrapper(NativeAdWrapper<?> nativeAdWrapper) { this.nativeAdWrapper = nativeAdWrapper; }

    public NativeAdWrapper<?> getNativeAdWrapper() { return nativeAdWrapper; }

    public void setAdt(int adt) { this.adt = adt; }

    public int getAdt() { return adt; }

    public void setTtl(int ttl) { this.ttl = ttl; }

    public void setAdSource(int adSource) { this.adSource = adSource; }

    public void setPriority(int priority) { this.priority = priority; }

    /**
     * The size of an icon or image.
     */
    public static class Image {
        private int width;
        private int height;

        public void setWidth(int width) { this.width = width; }

        public int getWidth() { return width; }

        public void setHeight(int height) { this.height = height; }

        public int getHeight() { return height; }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }
}
