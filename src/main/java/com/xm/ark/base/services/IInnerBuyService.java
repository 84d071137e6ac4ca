package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * In-app purchase: the commodities, orders and payment of the app.
 */
public interface IInnerBuyService extends IModuleService {
}
