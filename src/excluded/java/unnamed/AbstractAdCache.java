package unnamed;

/**
 * AdCache 抽象类
 */
public abstract class AbstractAdCache extends BaseStore {
}
