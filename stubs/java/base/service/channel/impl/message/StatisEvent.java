// Stand-in for the service channel SDK's event statistics record (base.service.channel.impl.message.StatisEvent), which can't be had
// here: a StatisData of that kind.
package base.service.channel.impl.message;

public class StatisEvent extends StatisData {
}
