package unnamed;

public class StatisticsBeanConverter {
}
