/*
 * JSON payload with a result description, an error type and an ad position id, mapped from
 * snake_case keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdResultBean extends Payload {


    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;


    /**
     * 广告位id
     */
    @JSONField(name = "adpos_id")
    public String adposId;

}
