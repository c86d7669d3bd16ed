// Stand-in for the Tencent GDT ad SDK's ad data (com.qq.e.comm.pi.AdData): no registry serves the SDK.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
