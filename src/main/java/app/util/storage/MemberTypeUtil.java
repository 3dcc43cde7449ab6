/*
 * Returns true only for four exact, case-sensitive strings; null or any other value gives false.
 */
package app.util.storage;

public class MemberTypeUtil {

    public static boolean isMemberType(String memberType){
        return "MEMBER_ONE_YEAR".equals(memberType)
                || "MEMBER_THREE_MONTHS".equals(memberType)|| "MEMBER_ONE_MONTHS".equals(memberType)||"MEMBER".equals(memberType);
    }
}
