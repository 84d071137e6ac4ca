package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Kuaishou ad SDK's response template {@code AdTemplate}, which is not served.
 * Only the fields the program reads.
 */
public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
