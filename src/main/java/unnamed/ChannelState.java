package unnamed;

/**
 * 一个加载器的渠道请求状态：是否已超时。
 */
public class ChannelState {
    public volatile boolean timedOut;
}
