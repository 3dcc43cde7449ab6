// Stand-in for the service channel SDK's start-up statistics record (base.service.channel.impl.message.StatisInit), which can't be had
// here: a StatisData of that kind.
package base.service.channel.impl.message;

public class StatisInit extends StatisData {
}
