// Stand-in for the service channel SDK's metric statistics record (base.service.channel.impl.message.StatisMetric), which can't be had
// here: a StatisData of that kind.
package base.service.channel.impl.message;

public class StatisMetric extends StatisData {
}
