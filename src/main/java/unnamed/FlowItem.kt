package unnamed

/**
 * One piece of the traffic data the flow notification scheduler is given.
 */
class FlowItem
