/* Stand-in for the Aliyun RTS native library (libRtsSDK.so, part of the player SDK that is not served here).
 * LiveActivity loads it in a static block; this empty library lets the host load it so the live screen can be
 * created. The build compiles it with gcc into target/native (surefire's java.library.path). */
