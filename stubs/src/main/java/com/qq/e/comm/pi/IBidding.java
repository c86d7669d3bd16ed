// Stand-in for the Tencent GDT ad SDK's bidding interface (com.qq.e.comm.pi.IBidding): no registry serves the
// SDK.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
}
