/*
 * Checks a set of service agents against the dependencies each one declares through getAgentNames.
 * The constructor indexes agents by name, copies the error-time agents, and builds a reverse map
 * from each dependency to the agents that depend on it. It throws if a declared name is unknown.
 * validateDependencies and validateAgentsToInitOnError reject self-dependencies, cycles, and error
 * agents that have dependencies. getInitialAgents picks dependency-free, non-error agents,
 * getDependents reads the reverse map, and allAgentsReady asks every indexed agent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    /**
     * Keyed by getAgentName, so a later agent with the same name replaces an earlier one.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    /**
     * Reverse dependency map. For example, if A lists B, this map holds B -> [A].
     */
    private final Map<String, List<Agent>> dependentsByName = new HashMap<>();
    private final List<Agent> agentsToInitOnError = new ArrayList<>();
    /**
     * Stack of the agents on the chain checkCircularDependency is currently walking.
     */
    private final List<Agent> dependencyPath = new ArrayList<>();

    AgentInitializer(List<Agent> agents, List<Agent> errorAgents) {
        Log.d("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (agents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }

        Log.d("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(agents.size()));
        for (Agent agent : agents) {
            this.agentsByName.put(agent.getAgentName(), agent);
        }

        // errorAgents must not be null, because addAll would throw.
        this.agentsToInitOnError.addAll(errorAgents);

        if (errorAgents.isEmpty()) {
            Log.w("nf_AgentInitializer", "No agents to initialize on error...");
        }

        // Runs only after every agent is indexed, so order in the list does not matter. For
        // example, [A depends on B, B] still records B -> [A].
        for (Agent agent : agents) {
            for (String dependencyName : agent.getAgentNames()) {
                Agent dependency = this.agentsByName.get(dependencyName);
                if (dependency == null) {
                    throw new IllegalArgumentException("Service agent " + dependencyName + " is not found!");
                }

                this.dependentsByName.computeIfAbsent(dependency.getAgentName(), it -> new ArrayList<>()).add(agent);
                Log.d("nf_AgentInitializer", "Service %s added as alert dependency to service %s", agent.getAgentName(), dependency.getAgentName());
            }
        }
    }

    /**
     * Throws on the first error agent that declares any dependency name.
     */
    final void validateAgentsToInitOnError() {
        for (Agent agent : this.agentsToInitOnError) {
            if (!agent.getAgentNames().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    /**
     * Agents with no dependencies are skipped. For each declared dependency, a name equal to the
     * agent's own, ignoring case, throws. Otherwise the walk checks whether that dependency's
     * chain leads back to the agent or loops on itself.
     */
    final void validateDependencies() {
        for (Agent agent : this.agentsByName.values()) {
            String agentName = agent.getAgentName();
            if (agent.getAgentNames().isEmpty()) {
                Log.d("nf_AgentInitializer", "No dependency violations for agent %s", agentName);
                continue;
            }

            for (String dependencyName : agent.getAgentNames()) {
                if (agentName.equalsIgnoreCase(dependencyName)) {
                    throw new IllegalArgumentException("Agent can not be dependent on itself!");
                }

                Agent dependency = this.agentsByName.get(dependencyName);
                if (dependencyName == null) {
                    throw new IllegalArgumentException(
                            "Check dependency list for service agent " + agent.getAgentName() +
                                    ". It declares dependency on " + dependencyName +
                                    " and that service agent is not in service provider map!"
                    );
                }

                // The clear makes the next dependency's walk start from an empty path.
                this.checkCircularDependency(agentName, dependency);
                this.dependencyPath.clear();
            }
        }
    }

    /**
     * Depth-first walk that pushes agent onto the path and checks each of its dependencies. It
     * throws if one matches the starting agentName (ignoring case) or is already on the path, and
     * otherwise recurses. For A->B->C->A, checking A from B reaches C, whose dependency A matches
     * and throws. For A->B->C->B, B is found on the path [B, C] and throws.
     */
    private void checkCircularDependency(String agentName, Agent agent) {
        this.dependencyPath.add(agent);

        for (String dependencyName : agent.getAgentNames()) {
            if (agentName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException(
                        "Agents " + agentName +
                                " and " + agent.getAgentName() + " has direct circular dependency! Fix it!"
                );
            }

            Agent dependency = this.agentsByName.get(dependencyName);
            if (dependencyName == null) {
                throw new IllegalArgumentException(
                        "Check dependency list for service agent " + agent.getAgentName() +
                                ". It declares dependency on " + dependencyName +
                                " and that service agent is not in service provider map!"
                );
            }

            if (this.dependencyPath.contains(dependency)) {
                throw new IllegalArgumentException(
                        "You have circular dependency between " +
                                dependency.getAgentName() + " and " + agent.getAgentName()
                );
            }

            this.checkCircularDependency(agentName, dependency);
        }

        // Popping on the way out keeps a shared dependency from looking like a cycle. With A->B,
        // A->C, B->D and C->D, D is visited twice and no error is thrown.
        this.dependencyPath.remove(this.dependencyPath.size() - 1);
    }

    /**
     * Throws when no agent qualifies, for example when every agent has dependencies or every
     * independent one is an error agent.
     */
    public final List<Agent> getInitialAgents() {
        List<Agent> initialAgents = new ArrayList<>();
        for (Agent agent : this.agentsByName.values()) {
            if (!this.agentsToInitOnError.contains(agent) && agent.getAgentNames().isEmpty()) {
                initialAgents.add(agent);
            }
        }

        if (initialAgents.isEmpty()) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }
        return initialAgents;
    }

    /**
     * Returns the agents that declared agentName as a dependency, matched exactly. Null or unknown
     * names give an empty list. A found list is the internal one itself, not a copy.
     */
    final List<Agent> getDependents(String agentName) {
        if (agentName == null) {
            return Collections.emptyList();
        }

        List<Agent> dependents = this.dependentsByName.get(agentName);
        return dependents != null ? dependents : Collections.emptyList();
    }

    /**
     * Returns the internal list, so changes made by a caller affect validation and
     * getInitialAgents.
     */
    final List<Agent> getAgentsToInitOnError() {
        return this.agentsToInitOnError;
    }

    /**
     * An empty agent set counts as ready. Otherwise it stops at the first agent that is not ready.
     */
    final boolean allAgentsReady() {
        for (Agent agent : this.agentsByName.values()) {
            if (!agent.isReady()) {
                return false;
            }
        }
        return true;
    }
}
