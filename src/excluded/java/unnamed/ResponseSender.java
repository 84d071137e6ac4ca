/*
 * A MarkerInterface whose generic send takes request data and a typed IResponse and returns a
 * MarkerInterface.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

public interface ResponseSender extends MarkerInterface {
    <T> MarkerInterface send(RequestData requestData, IResponse<T> iResponse);
}
