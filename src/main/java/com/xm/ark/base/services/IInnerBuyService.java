package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;

/**
 * In-app purchase as a module service: the commodities, orders and payment of {@link FunctionInnerBuy}.
 */
public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {
}
