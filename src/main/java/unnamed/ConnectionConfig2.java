/*
 * Six connection settings held as mutable String fields, with setters, getters, value-based equals
 * and hashCode, and a toString that joins them all. Every method uses the same wrapper: it reads
 * System.currentTimeMillis before and after its work, and prints the elapsed milliseconds only
 * when they exceed a fixed threshold. equals, hashCode and toString read fields through the
 * getters rather than directly, so each getter's timing check also runs inside them. Nothing is
 * checked on input, and any field may stay null until its setter is called.
 */
package unnamed;

public class ConnectionConfig2 {
    /**
     * All six fields start as null and hold exactly what their setters were given. The port is
     * text, not a number, so equals sees "80" and "080" as different.
     */
    private String host;
    private String port;
    private String password;
    private String path;
    private String token;
    private String user;

    public void setHost(String host) {
        // The same start/end timing block appears in every method here. duration is end minus
        // start in wall-clock milliseconds, so it is 0 or small in normal runs.
        long startTime = System.currentTimeMillis();
        this.host = host;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The print runs only when duration is above this constant. Its text is duration followed
        // by whatever StringDecoder.decode returns for the two arrays.
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Compares field by field, with a timing check before each return.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // An object passed to itself returns true at once, with no field reads.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof ConnectionConfig2)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        ConnectionConfig2 other = (ConnectionConfig2) o;
        // other.canEqual(this) is called on the argument, not on this object. A subclass that
        // overrides canEqual can therefore refuse equality with a plain ConnectionConfig2, which
        // keeps the result the same in both directions.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        // Each field uses the same null-safe test: two nulls match, a null and a non-null differ,
        // and otherwise String.equals decides. The order is user, port, token, path, host,
        // password, and the first mismatch returns false without reading later fields.
        String this$user = getUser();
        String other$user = other.getUser();
        if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        String this$port = getPort();
        String other$port = other.getPort();
        if (this$port == null ? other$port != null : !this$port.equals(other$port)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        String this$token = getToken();
        String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        String this$path = getPath();
        String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        String this$host = getHost();
        String other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        String this$password = getPassword();
        String other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716171616371L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }

        // Reached only when all six fields match.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    /**
     * Combines the same six fields, in the same order and with the same null handling as equals,
     * so objects that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Each step computes result * 59 + fieldHash, and a null field counts as 43. With all
        // fields null the steps give 102, 6061, 357642, 21100921 and 1244954382. The sixth step
        // overflows int and wraps silently to 437864549.
        final int PRIME = 59;
        int result = 1;

        String $user = getUser();
        // The fields can change through the setters, so calling a setter on an object stored in a
        // hash-based collection changes its hash. After that, the object can no longer be found
        // under its old bucket.
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());

        String $port = getPort();
        result = result * PRIME + ($port == null ? 43 : $port.hashCode());

        String $token = getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());

        String $path = getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());

        String $host = getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());

        String $password = getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());

        // The timing check covers only the hashing above, since startTime was taken before the
        // first getter call.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Stores the port text as given, with no parsing or range check, and null is accepted.
     */
    public void setPort(String port) {
        long startTime = System.currentTimeMillis();
        this.port = port;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Reads the field once into a local so the timing block can run before the value is returned.
     * getPath, getUser, getHost, getPassword and getToken follow the same pattern.
     */
    public String getPort() {
        long startTime = System.currentTimeMillis();
        String port = this.port;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return port;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String path = this.path;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return path;
    }

    public String getUser() {
        long startTime = System.currentTimeMillis();
        String user = this.user;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return user;
    }

    /**
     * Replaces the token outright. Any previous value is dropped with no notice.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Called by equals, hashCode and toString, so its timing check also runs during those methods.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = this.host;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return host;
    }

    /**
     * user is the first field that equals compares and the first that hashCode mixes in.
     */
    public void setUser(String user) {
        long startTime = System.currentTimeMillis();
        this.user = user;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Stores the password as given. toString later writes it out in full alongside the other
     * fields.
     */
    public void setPassword(String password) {
        long startTime = System.currentTimeMillis();
        this.password = password;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getPassword() {
        long startTime = System.currentTimeMillis();
        String password = this.password;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return password;
    }

    /**
     * path takes part in equals and hashCode like every other field, so changing it changes both
     * results.
     */
    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns true for any ConnectionConfig2 or subclass instance, and false for null. equals
     * calls this on the other object.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ConnectionConfig2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return token;
    }

    /**
     * Builds one string from the six getter values, placed between StringDecoder.decode results.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The fields are joined in the order user, port, token, path, host, password. String
        // concatenation turns a null field into the text "null" rather than throwing.
        String result = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getUser() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPort() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getToken() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPath() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getHost() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPassword() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716171616371L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
}
