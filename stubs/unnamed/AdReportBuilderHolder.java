// Stand-in for the ad report of ByteDance's UROI statistics SDK (com.bytedance.uroi, not served), under the name the
// code imports it by: the report and its builder, with the setters UroiReporter calls.
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

public class AdReportBuilderHolder {

    public String adId;
    public UROIAdEnum.Operate operate;
    public UROIAdEnum.ADN adn;
    public boolean showFlag;
    public String scene;
    public String sdkVersion;
    public String extra;
    public UROIAdEnum.UnionType unionType;
    public String price;

    public static class ReportBuilder {

        private final AdReportBuilderHolder report = new AdReportBuilderHolder();

        public ReportBuilder setAdId(String adId) {
            report.adId = adId;
            return this;
        }

        public ReportBuilder setOperate(UROIAdEnum.Operate operate) {
            report.operate = operate;
            return this;
        }

        public ReportBuilder setAdn(UROIAdEnum.ADN adn) {
            report.adn = adn;
            return this;
        }

        public ReportBuilder setShowFlag(boolean showFlag) {
            report.showFlag = showFlag;
            return this;
        }

        public ReportBuilder setScene(String scene) {
            report.scene = scene;
            return this;
        }

        public ReportBuilder setSdkVersion(String sdkVersion) {
            report.sdkVersion = sdkVersion;
            return this;
        }

        public ReportBuilder setExtra(String extra) {
            report.extra = extra;
            return this;
        }

        public ReportBuilder setUnionType(UROIAdEnum.UnionType unionType) {
            report.unionType = unionType;
            return this;
        }

        public ReportBuilder setPrice(String price) {
            report.price = price;
            return this;
        }

        public AdReportBuilderHolder build() {
            return report;
        }
    }
}
