// Stand-in for the service channel SDK's counter statistics record (base.service.channel.impl.message.StatisCounter), which can't be had
// here: a StatisData of that kind.
package base.service.channel.impl.message;

public class StatisCounter extends StatisData {
}
