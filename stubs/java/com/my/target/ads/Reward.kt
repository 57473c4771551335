// Stand-in for the myTarget ad SDK (com.my.target): not the real library; no ads are served here,
// so no Reward is ever made.
package com.my.target.ads

class Reward private constructor()
